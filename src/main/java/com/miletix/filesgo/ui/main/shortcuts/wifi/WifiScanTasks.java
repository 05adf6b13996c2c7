/*
 * Runs a staged Wi-Fi check for a WifiScanCallback and records each step's outcome in the static
 * fields of WifiScanState. runScan resets that state, then chains checkWifiState, runSignalCheck,
 * runSignalTypeCheck, runPhoneStateCheck, runLevelCheck and checkSecurityLevel in that order. Each
 * step starts only after the one before it succeeded. The first step that ends with an error skips
 * all later checks, while the closing continueWith still sends onScanFinished and calls
 * WifiScanState.complete(). runScan hands no task back, so callers follow progress only through
 * the callback and WifiScanState.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import clean.LevelChecker;
import clean.PhoneStateChecker;
import clean.SignalChecker;
import clean.SignalTypeChecker;

import clean.AppContext;
import com.miletix.filesgo.utils.WifiScanState;
import com.miletix.filesgo.utils.WifiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

/**
 * Runs the Wi-Fi scan as a chain of Bolts tasks. Each check method returns the task of its own
 * TaskCompletionSource, and a background worker decides it by calling setResult or setError. Every method first asks
 * PatchProxy: when the result is isSupported, that result is returned and the body below is
 * skipped.
 */
public class WifiScanTasks {
    /**
     * Only the proxy checks of the static methods read this field; every anonymous step below
     * declares its own field of this name and passes that one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns WifiHashHelper.hash of the app-wide context from AppContext. Nothing is cached here,
     * so every call computes the key again.
     */
    public static String getCacheKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20676, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return WifiHashHelper.hash(AppContext.getContext());
    }

    /**
     * Returns right after queuing the first step, and the rest runs on Bolts threads. The callback
     * may be null: every direct use here checks for null, while runPhoneStateCheck and
     * runLevelCheck pass it unchanged to their checkers. WifiScanState is static, so a second
     * runScan during a scan resets and overwrites the same fields the first chain is filling.
     */
    public static void runScan(final WifiScanCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20677, new Class[]{WifiScanCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Task.callInBackground(new Callable<Void>() {
            // Shadows the outer changeQuickRedirect. The proxy checks in this step and in each
            // later anonymous step use their own class's field, with this as receiver.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on a Bolts background thread. onScanStarted fires before WifiScanState.reset(),
            // so a listener reading WifiScanState inside it sees the values from before the reset.
            public Void startScan() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20729, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                if (callback != null) {
                    callback.onScanStarted();
                }
                WifiScanState.reset();
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20730, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : startScan();
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Ignores the antecedent's Void result and returns checkWifiState's task.
            // onSuccessTask unwraps that task, so the next link waits until checkWifiState's
            // completion source is set, not merely until this method returns.
            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20622, new Class[]{Task.class}, Task.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : checkWifiState(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20623, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20566, new Class[]{Task.class}, Task.class);
                if (proxyResult.isSupported) {
                    return (Task) proxyResult.result;
                }
                // A faulted antecedent is turned into a thrown RuntimeException, which faults the
                // task this link produces and carries the failure on toward the continueWith at
                // the end.
                if (task.isFaulted()) {
                    throw new RuntimeException();
                }
                // Second check, reached only after checkWifiState succeeded, meaning isConnected
                // and hasInternetAccess both returned true.
                return runSignalCheck(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20567, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20624, new Class[]{Task.class}, Task.class);
                if (proxyResult.isSupported) {
                    return (Task) proxyResult.result;
                }
                if (task.isFaulted()) {
                    throw new RuntimeException();
                }
                // Third check, reached only when SignalChecker returned 0.
                return runSignalTypeCheck(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20625, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20562, new Class[]{Task.class}, Task.class);
                if (proxyResult.isSupported) {
                    return (Task) proxyResult.result;
                }
                if (task.isFaulted()) {
                    throw new RuntimeException();
                }
                // Fourth check, reached only when SignalTypeChecker returned 0.
                return runPhoneStateCheck(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20563, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20660, new Class[]{Task.class}, Task.class);
                if (proxyResult.isSupported) {
                    return (Task) proxyResult.result;
                }
                if (task.isFaulted()) {
                    throw new RuntimeException();
                }
                // Fifth check, reached only if PhoneStateChecker completed the source it was given
                // with a result rather than an error.
                return runLevelCheck(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20661, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).onSuccessTask(new Continuation<Void, Task<Void>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Task<Void> nextStep(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20608, new Class[]{Task.class}, Task.class);
                if (proxyResult.isSupported) {
                    return (Task) proxyResult.result;
                }
                if (task.isFaulted()) {
                    throw new RuntimeException();
                }
                // Last check. checkSecurityLevel's worker sets a result and never an error, so
                // once runLevelCheck succeeds the chain ends without error.
                return checkSecurityLevel(callback);
            }

            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20609, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Task) proxyResult.result : nextStep(task);
            }
        }).continueWith(new Continuation<Void, Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // continueWith runs whether the chain succeeded, faulted or was cancelled, and finish
            // never looks at task, so onScanFinished looks the same in every case. A listener that
            // needs to know which step stopped the scan must use the per-step callbacks or
            // WifiScanState.
            public Void finish(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20653, new Class[]{Task.class}, Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                if (callback != null) {
                    callback.onScanFinished();
                }
                // Called after onScanFinished, so whatever complete() changes in WifiScanState is
                // not yet in place while that callback runs.
                WifiScanState.complete();
                return null;
            }

            @Override
            public Void then(Task<Void> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20654, new Class[]{Task.class}, Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : finish(task);
            }
        });
    }

    /**
     * Passes the app context through WifiHashHelper.encode and then decode, and treats the decoded
     * int as the security level. The worker reports the level, stores it in
     * WifiScanState.securityLevel and then calls setResult, so this step has no error outcome of
     * its own.
     */
    private static Task<Void> checkSecurityLevel(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20679, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20554, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                int securityLevel = WifiHashHelper.decode(WifiHashHelper.encode(AppContext.getContext()));
                if (callback != null) {
                    callback.onSecurityResult(securityLevel);
                }
                // Stored after the callback, so a listener reading WifiScanState.securityLevel
                // inside onSecurityResult still sees the value from before this step.
                WifiScanState.securityLevel = securityLevel;
                completionSource.setResult((Void) null);
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20555, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }

    /**
     * First check: makes sure Wi-Fi is enabled, reads isConnected and hasInternetAccess, reports
     * both through onConnectionChecked, and succeeds only when both are true. For example, if the
     * device is connected but hasInternetAccess is false, it sends onConnectionChecked(true,
     * false) and then setError. Every signal check is then skipped and the chain goes on to
     * finish.
     */
    private static Task<Void> checkWifiState(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20680, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20651, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                // Runs before the two reads below, so both see whatever Wi-Fi state
                // ensureWifiEnabled leaves behind.
                WifiUtils.ensureWifiEnabled(AppContext.getContext());
                boolean isWifiConnected = WifiUtils.isConnected(AppContext.getContext());
                boolean isWifiPortal = WifiUtils.hasInternetAccess();
                WifiHashHelper.decode(WifiHashHelper.encode(AppContext.getContext()));
                if (callback != null) {
                    callback.onConnectionChecked(isWifiConnected, isWifiPortal);
                }
                if (isWifiConnected && isWifiPortal) {
                    completionSource.setResult((Void) null);
                } else {
                    completionSource.setError(new Exception());
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20652, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }

    /**
     * Passes the completion source and the callback to a new PhoneStateChecker. Nothing in this
     * method sets the source, so the chain moves on only when that checker calls setResult, and it
     * stops at this step if the checker calls setError.
     */
    private static Task<Void> runPhoneStateCheck(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20681, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20610, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                new PhoneStateChecker(AppContext.getContext()).check(completionSource, callback);
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20611, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }

    /**
     * Same hand-off as runPhoneStateCheck, but through the static LevelChecker.check; this step's
     * outcome is whatever that call sets on completionSource.
     */
    private static Task<Void> runLevelCheck(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20682, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20657, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                LevelChecker.check(AppContext.getContext(), completionSource, callback);
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20658, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }

    /**
     * Maps the value from SignalTypeChecker: -1 becomes onError(-1), 2 becomes
     * onSignalTypeResult(2), and any other value, 0 included, becomes onSignalTypeResult(0). Only
     * 0 lets the chain continue. For example, a return of 1 sends onSignalTypeResult(0), stores 1
     * in WifiScanState.networkType and fails the step, so the phone-state check never runs.
     */
    private static Task<Void> runSignalTypeCheck(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20683, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20612, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                byte networkType = SignalTypeChecker.check(AppContext.getContext());
                if (callback != null) {
                    if (networkType == -1) {
                        callback.onError(-1);
                    } else if (networkType == 2) {
                        callback.onSignalTypeResult(2);
                    } else {
                        callback.onSignalTypeResult(0);
                    }
                }
                // Stored before the source is completed, whatever the value, so finish finds it in
                // WifiScanState even when this step fails.
                WifiScanState.networkType = networkType;
                if (networkType != 0) {
                    completionSource.setError(new Exception());
                } else {
                    completionSource.setResult((Void) null);
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20613, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }

    /**
     * Maps SignalChecker's result: -1 becomes onError(-1), 2 becomes onSignalResult(1), and every
     * other value becomes onSignalResult(0). Only a raw 0 succeeds. For example, a return of 2
     * reports onSignalResult(1), stores 2 in WifiScanState.signalLevel and sets an error, so
     * runSignalTypeCheck is skipped.
     */
    private static Task<Void> runSignalCheck(final WifiScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20684, new Class[]{WifiScanCallback.class}, Task.class);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        Task.callInBackground(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Void doWork() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20655, new Class[0], Void.class);
                if (proxyResult.isSupported) {
                    return (Void) proxyResult.result;
                }
                int level = SignalChecker.check(AppContext.getContext());
                if (callback != null) {
                    if (level == -1) {
                        callback.onError(-1);
                    } else if (level == 2) {
                        callback.onSignalResult(1);
                    } else {
                        callback.onSignalResult(0);
                    }
                }
                // The raw value is stored, not the one reported, so WifiScanState.signalLevel can
                // hold 2 while the callback received 1.
                WifiScanState.signalLevel = level;
                if (level != 0) {
                    completionSource.setError(new Exception());
                } else {
                    completionSource.setResult((Void) null);
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20656, new Class[0], Object.class);
                return proxyResult.isSupported ? (Void) proxyResult.result : doWork();
            }
        });
        return completionSource.getTask();
    }
}
