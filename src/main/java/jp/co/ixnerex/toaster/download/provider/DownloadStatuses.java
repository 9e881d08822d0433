/*
 * Pairs a download outcome with a numeric code and a Status, so callers read every outcome through
 * getCode and getStatus. Success always reports code 0. App cancellation borrows the BY_APP pause
 * code. Failures carry either a raw code or a FailureReason's code, and pauses carry a
 * PauseReason's code. HttpStatusCheck separately classifies codes.
 */
package jp.co.ixnerex.toaster.download.provider;

import download.DownloadContract.FailureReason;
import download.DownloadContract.PauseReason;
import download.DownloadContract.Status;

class DownloadStatuses {

  static class HttpStatusCheck {
    static boolean isHttpError(int code) {
      // The range is half-open: 400 and 599 count as errors, while 399 and 600 do not.
      return 400 <= code && code < 600;
    }
  }

  static interface DownloadStatus {
    int getCode();
    Status getStatus();
  }

  static FailedWithReason newFailed(FailureReason reason) {
    return new FailedWithReason(reason);
  }

  static PausedWithReason newPaused(PauseReason reason) {
    return new PausedWithReason(reason);
  }

  static class CancelledByApp implements DownloadStatus {
    @Override
    public int getCode() {
      // This is the same number PausedWithReason(BY_APP) reports, so only getStatus (CANCELLED
      // versus PAUSED) tells the two apart.
      return PauseReason.BY_APP.toInt();
    }

    @Override
    public Status getStatus() {
      return Status.CANCELLED;
    }
  }

  static class Successful implements DownloadStatus {
    @Override
    public int getCode() {
      return 0;
    }

    @Override
    public Status getStatus() {
      return Status.SUCCESSFUL;
    }
  }

  static class FailedWithCode implements DownloadStatus {
    private final int code;

    FailedWithCode(int code) {
      // The code is stored as given, with no range check.
      this.code = code;
    }

    @Override
    public int getCode() {
      return this.code;
    }

    @Override
    public Status getStatus() {
      return Status.FAILED;
    }
  }

  static class FailedWithReason implements DownloadStatus {
    private final FailureReason reason;

    FailedWithReason(FailureReason reason) {
      this.reason = reason;
    }

    @Override
    public int getCode() {
      return reason.toInt();
    }

    @Override
    public Status getStatus() {
      return Status.FAILED;
    }
  }

  static class PausedWithReason implements DownloadStatus {
    private final PauseReason reason;

    PausedWithReason(PauseReason reason) {
      this.reason = reason;
    }

    @Override
    public int getCode() {
      return reason.toInt();
    }

    @Override
    public Status getStatus() {
      return Status.PAUSED;
    }
  }

}
