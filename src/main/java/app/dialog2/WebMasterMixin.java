package app.dialog2;

/** web.WebActivityMixin under the name the tab-bar activity uses. */
public class WebMasterMixin extends web.WebActivityMixin {
}
