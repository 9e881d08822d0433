/*
 * Static hooks run by a WebFragment's lifecycle callbacks. Each hook first calls the fragment's
 * own handler, then looks up the hosting activity's WebMaster to reset, restore or save the page
 * operator.
 */
package app.webmaster;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class FragmentLifecycle {
	public static Resources getResourcesOf(WebFragment self) {return ((Fragment)self).getResources();}
	public static void onCreateHook(WebFragment self) {}
	/**
	 * The activity must be a WebMaster host, because get() on an empty Option throws
	 * NoSuchElementException. The other hooks use foreach, so they simply skip a non-host
	 * activity.
	 */
	public static void onAttachHook(WebFragment self, Activity activity) {
		self.onAttach2(activity);
		((WebMaster)
		WebMasterRegistry.MODULE$.getWebMasters(activity).get()
		).resetOperator(self.registry());
	}

	public static void onCreateHooks(WebFragment self, Bundle savedInstanceState) {
		self.onCreate2(savedInstanceState);
		// A first creation passes a null bundle, so a restore happens only when the fragment is
		// re-created.
		if (savedInstanceState != null) {
			WebMasterRegistry.MODULE$.getWebMasters(((Fragment) self).getActivity())
					.foreach(new RestoreOperator(self, savedInstanceState));
		}
	}
	public static void onDestroyHooks(WebFragment self) {
		self.onDestroy2();
		WebMasterRegistry.MODULE$.getWebMasters(((Fragment) self).getActivity()).foreach(new ResetOperator(self));
	}
	public static void onViewCreatedHooks(WebFragment self, Bundle savedInstanceState) {
		self.onViewCreated(savedInstanceState);
		WebMasterRegistry.MODULE$.getWebMasters(((Fragment) self).getActivity()).foreach(new SaveOperator(self, savedInstanceState));
	}
}
