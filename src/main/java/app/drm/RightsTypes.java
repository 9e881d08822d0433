/*
 * Groups the public types of the rights layer. They are a session interface with immutable
 * options, a factory for the default session, listener and handler callbacks, and a dispatcher.
 * The dispatcher routes an exception to the handler method for its type.
 */
package app.drm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import errors.AcquireRightsException;
import errors.DcfHeaderException;
import errors.ErrorCodeException;
import errors.HdmiForbiddenException;
import errors.UnsupportedSchemeException2;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;

import sessions.DefaultSession;
import sessions.SessionSettings;

public class RightsTypes {
    /**
     * Extends Closeable, so a session can be used in try-with-resources.
     */
    public interface RightsSession extends Closeable {
        void open(Uri uri, RightsOptions options);
        void refresh();
        void saveState(Bundle bundle);
        void restoreState(Bundle state);
        boolean onActivityResult(int requestCode, Intent data);

        Uri getUri();
        void setUri(Uri uri);
        String getMimeType();
        RightsState getState();
        SessionSettings getSettings();

        boolean isStreaming();
        boolean isAcquired();
    }

    public static class RightsOptions {
        public RightsOptions(boolean persistent, boolean streaming, boolean offline) {
            this.persistent = persistent;
            this.streaming = streaming;
            this.offline = offline;
        }

        public RightsOptions withPersistent(boolean value) {
            // Each with-method returns this when the flag is unchanged and a new instance
            // otherwise, so options are never mutated. For example, DEFAULT.withPersistent(true)
            // is DEFAULT itself.
            return persistent == value ? this : new RightsOptions(value, streaming, offline);
        }

        public RightsOptions withStreaming(boolean value) {
            return streaming == value ? this : new RightsOptions(persistent, value, offline);
        }

        public RightsOptions withOffline(boolean value) {
            return this.offline == value ? this : new RightsOptions(persistent, streaming, value);
        }

        /**
         * Persistent, not streaming and not offline.
         */
        public static final RightsOptions DEFAULT = new RightsOptions(true, false, false);

        public final boolean persistent;
        public final boolean streaming;
        public final boolean offline;
    }

    public static RightsSession createSession(Context context, RightsListener listener) {
        // Passes the application context, so the session never references the caller's Activity or
        // other short-lived context.
        return new DefaultSession(context.getApplicationContext(), listener);
    }

    public interface ErrorHandler {
        void onAcquireError(AcquireRightsException error);
        void onProtocolError(UnsupportedSchemeException2 error);
        void onUriSyntaxError(URISyntaxException error);
        void onUnknownError(Exception error);
        void onExpiredError(ErrorCodeException error);
        void onLicenseError(HdmiForbiddenException error);
        void onFileNotFound(FileNotFoundException error);
        void onRevokedError(DcfHeaderException error);
    }

    public interface RightsListener {
        void onLicenseUri(Uri uri);
        void onSession(app.drm.RightsOptions session);
        void onError(Exception ex);
    }

    public static class ErrorDispatcher {
        public final ErrorHandler handler;
        public ErrorDispatcher(ErrorHandler handler) {
            this.handler = handler;
        }
        public void dispatch(Exception ex) {
            try {
                // Rethrowing lets the catch clauses select by runtime type, and the first matching
                // clause wins. Java rejects a clause already covered by an earlier one, so none of
                // these types extends a type listed above it. A null ex throws
                // NullPointerException, which reaches onUnknownError.
                throw ex;
            } catch (AcquireRightsException e) {
                handler.onAcquireError(e);
            } catch (URISyntaxException e) {
                handler.onUriSyntaxError(e);
            } catch (UnsupportedSchemeException2 e) {
                handler.onProtocolError(e);
            } catch (DcfHeaderException e) {
                handler.onRevokedError(e);
            } catch (ErrorCodeException e) {
                handler.onExpiredError(e);
            } catch (FileNotFoundException e) {
                handler.onFileNotFound(e);
            } catch (HdmiForbiddenException e) {
                handler.onLicenseError(e);
            } catch (Exception e) {
                // Every other exception, checked or unchecked, ends up here.
                handler.onUnknownError(e);
            }
        }
    }
}
