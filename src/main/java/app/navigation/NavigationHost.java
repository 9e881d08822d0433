/*
 * Contract a navigation activity fulfils so the NavigationActivityKt helpers can reach it. It
 * combines action-mode, menu, orientation, command, dialog and web-master roles and exposes its
 * dialog hub. It also gives hooks to its superclass onCreate, onPause and onActivityResult, plus a
 * setter for its WebMaster. onSettingActivityResult is the callback run when the settings request
 * code comes back.
 */
package app.navigation;

import android.content.Intent;
import android.os.Bundle;

import app.news.TouchObject;

import app.ui.support.ActionModeActivity;

import m2.DialogHub;

import o3.DialogHubOwner;

import s2.ManagedOrientationHost;

import app.dialog2.DialogHosts;

import app.webmaster.WebMaster;
import app.webmaster.WebMasterActivity;

import app.fragment.DialogOwner;

public interface NavigationHost extends ActionModeActivity, BaseMenuCommands, ManagedOrientationHost, ActyCmdHandler, DialogOwner, DialogHubOwner, DialogHosts.DialogHost, WebMasterActivity, TouchObject {
    DialogHub dialogHub();

    void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onActivityResult(int requestCode, int resultCode, Intent intent);

    void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onCreate(Bundle bundle);

    void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onPause();

    void jp$co$ixnerex$toaster$navigation$NavigationActivity$_setter_$getWebMaster_$eq(WebMaster webMaster);

    void onSettingActivityResult();
}
