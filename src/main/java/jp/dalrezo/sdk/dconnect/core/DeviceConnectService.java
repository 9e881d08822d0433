/*
 * A concrete DConnectMessageService subclass that adds no members of its own.
 */
package jp.dalrezo.sdk.dconnect.core;

import org.deviceconnect.android.message.DConnectMessageService;

public class DeviceConnectService extends DConnectMessageService
{}
