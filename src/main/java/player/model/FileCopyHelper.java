package player.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import jp.co.ixnerex.toaster.content.copy.service.FileCopyService;

/**
 * FileCopyService に接続するヘルパ
 */
public class FileCopyHelper {

    /**
     * FileCopyService に接続するための Intent を生成する
     * @param context Context
     * @return Intent
     */
    public static Intent createIntent(Context context) {
        return FileCopyService.newIntent(context);
    }

    /**
     * FileCopyService のコネクタ
     *
     * @see CopyServiceBinder
     */
    public static abstract class ServiceConnector implements ServiceConnection {
        /**
         * Set only in onServiceConnected and cleared on disconnect and by unbind, so null means no
         * connection.
         */
        private CopyServiceBinder binder = null;

        /**
         * True while a bind request accepted by bindService has not been unbound yet.
         */
        private boolean bound = false;

        /**
         * IBinder が生きているかどうかを返す
         * @param b IBinder
         * @return true - 参照していて生きている
         */
        public static boolean isBinderAlive(CopyServiceBinder b) {
            return (b != null && b.isBinderAlive());
        }

        /**
         * FileCopyService に接続する
         * @param context Context
         * @return true - 接続要求に成功した
         */
        public boolean bind(Context context) {
            Intent intent = createIntent(context);
            // BIND_AUTO_CREATE starts the service if needed. True only means the request was
            // accepted; the binder arrives later in onServiceConnected.
            boolean requested = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            this.bound |= requested;
            return requested;
        }

        /**
         * サービスコネクタを取得する
         *
         * 接続中であれば非 null の CopyServiceBinder を返す
         *
         * @return CopyServiceBinder または null
         * @see CopyServiceBinder
         */
        public CopyServiceBinder getBinder() {
            return this.binder;
        }

        /**
         * サービスと接続しているかどうかを返す
         * @return true - 接続している
         */
        public boolean isConnected() {
            return isBinderAlive(this.binder);
        }

        /**
         * サービスとの接続を解除する
         */
        public void unbind(Context context) {
            CopyServiceBinder b = this.binder;
            // Cleared before unbinding so getBinder returns null from here on. unbindService is
            // called whenever an accepted bind request is still registered.
            this.binder = null;
            if (this.bound) {
                this.bound = false;
                context.unbindService(this);
            }
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // Throws ClassCastException unless the service's binder implements CopyServiceBinder.
            // It is stored before onConnected runs, so getBinder works inside that callback.
            this.binder = (CopyServiceBinder)binder;
            onConnected(className, this.binder);
        }

        protected abstract void onConnected(ComponentName className, CopyServiceBinder binder);

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // No callback mirrors onConnected here. Subclasses see the loss only through
            // isConnected or a null getBinder.
            this.binder = null;
        }
    }

    /**
     * FileCopyService にアクセスするためのバインダ
     */
    public interface CopyServiceBinder extends IBinder {
        /**
         * Service を取得する
         * @return CopyTaskRegistry を返す
         */
        CopyTaskRegistry getService();
    }
}
