package fragment;

/** fragment.MutableFragmentAdapter under another name. */
public class AdapterSupport extends MutableFragmentAdapter {
}
