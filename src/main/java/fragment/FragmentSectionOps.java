package fragment;

/** fragment.MutableFragmentAdapter under another name. */
public class FragmentSectionOps extends MutableFragmentAdapter {
}
