/*
 * Contract that an activity mixes in to receive navigation commands. It exposes a logger, a
 * Message dispatch function and an ActivatorBridge, and ActyCmdHelper.setup assigns each of them
 * once through its setter. It also offers hooks into the superclass onPostCreate and onNewIntent,
 * which the helper calls before its own handling. getActyCmdTargets names the receiver that
 * forwarded signals reach.
 */
package app.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import app.bridge.ActivatorBridge;
import app.bundle.LayoutResources;
import app.logging.FragmentLogger;
import app.main.TabHost;
import app.main.ViewInfo;

import scala.Function1;
import scala.runtime.BoxedUnit;

public interface ActyCmdHandler extends TabHost, ViewInfo, LayoutResources
{
    FragmentLogger jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog();

    void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog_$eq(FragmentLogger logger);

    Function1<Message, BoxedUnit> jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch();

    void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch_$eq(Function1 dispatch);

    ActivatorBridge tabTagActivatorBridge();

    void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$tabTagActivatorBridge_$eq(ActivatorBridge bridge);

    void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onPostCreate(Bundle bundle);

    void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onNewIntent(Intent intent);

    ActivatorBridge.ContentRemover getActyCmdTargets();
}
