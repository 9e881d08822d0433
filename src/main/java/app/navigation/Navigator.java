package app.navigation;

/**
 * What a page does on the command bus's behalf: app.main.ContentView under the name the browser
 * page gives it.
 */
public interface Navigator extends app.main.ContentView {
}
