package app.fragment;

/** ProxyPagerAdapterKt under the name the drawer's pager calls. */
public abstract class ProxyPagerAdapter extends ProxyPagerAdapterKt {
}
