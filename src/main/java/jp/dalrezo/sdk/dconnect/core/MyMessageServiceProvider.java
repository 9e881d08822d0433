/*
 * A concrete DConnectMessageServiceProvider subclass bound to Service, with no members of its own.
 */
package jp.dalrezo.sdk.dconnect.core;

import android.app.Service;

import org.deviceconnect.android.message.DConnectMessageServiceProvider;

public class MyMessageServiceProvider<T extends Service> extends DConnectMessageServiceProvider<Service> {
}
