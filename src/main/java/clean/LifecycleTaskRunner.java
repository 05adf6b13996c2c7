package clean;

import android.os.SystemClock;

import clean.ComponentProvider.ModuleRegistry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Builds and runs the startup tasks for one stage, selected by the Stage ordinal passed in.
 */
public final class LifecycleTaskRunner {
    public static ChangeQuickRedirect changeQuickRedirect;
    InitTask adotoTask;
    InitTask alexTask;
    InitTask crashSdkTask;
    InitTask fetchingTask;
    InitTask iCloudTask;
    InitTask noxTask;
    private int stage;

    public enum Stage {
        INIT,
        INSTALL,
        HOME;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only the tasks of the chosen stage are created. An ordinal matching no Stage creates none,
     * and runStage then does nothing.
     */
    public LifecycleTaskRunner(int stage) {
        this.stage = stage;
        if (stage == Stage.INIT.ordinal()) {
            this.iCloudTask = new ICloudInitTask();
            this.alexTask = new AlexInitTask();
            this.noxTask = new NoxInitTask();
            this.adotoTask = new AdotoRegisterInitTask();
            this.fetchingTask = new LachesisInitTask();
            return;
        }
        if (stage == Stage.INSTALL.ordinal()) {
            this.crashSdkTask = new InstallCrashSdkTask();
            return;
        }
        if (stage == Stage.HOME.ordinal()) {
            // HOME reuses the adotoTask field for a different task than INIT.
            this.adotoTask = new OnMainActivityStartTask();
        }
    }

    /**
     * These factories are the only callers of the constructor shown, so the ordinal is always a
     * valid Stage.
     */
    public static LifecycleTaskRunner forInit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22076, new Class[0], LifecycleTaskRunner.class);
        return proxy.isSupported ? (LifecycleTaskRunner) proxy.result : new LifecycleTaskRunner(Stage.INIT.ordinal());
    }

    public static LifecycleTaskRunner forInstall(InitConfig initConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{initConfig}, null, changeQuickRedirect, true, 22077, new Class[]{InitConfig.class}, LifecycleTaskRunner.class);
        return proxy.isSupported ? (LifecycleTaskRunner) proxy.result : new LifecycleTaskRunner(Stage.INSTALL.ordinal());
    }

    public static LifecycleTaskRunner forHome() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22078, new Class[0], LifecycleTaskRunner.class);
        return proxy.isSupported ? (LifecycleTaskRunner) proxy.result : new LifecycleTaskRunner(Stage.HOME.ordinal());
    }

    public void runStage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // INIT tasks run in this order on the calling thread; an exception from one skips the ones
        // after it.
        if (this.stage == Stage.INIT.ordinal()) {
            clean.Stage stageVar = clean.Stage.ATTACH_BASE_CONTEXT;
            runTask(this.iCloudTask, "iCloud", stageVar, ModuleRegistry.iCloudModule, "iCloudInit", "ICloud", "init");
            runTask(this.alexTask, "iAlex", stageVar, ModuleRegistry.alexModule, "iAlexInit", "IAlex", "init");
            runTask(this.noxTask, "iNox", stageVar, ModuleRegistry.noxModule, "iNoxInit", "INox", "init");
            runTask(this.adotoTask, "iAdotoRegister", stageVar, ModuleRegistry.adotoModule, "iAdotoRegisterInit", "IAdotoRegister", "init");
            runTask(this.fetchingTask, "iFetchingSdk", stageVar, ModuleRegistry.fetchingModule, "iFetchingSdkInitLachesis", "IFetchingSdk", "initLachesis");
            return;
        }
        if (this.stage == Stage.INSTALL.ordinal()) {
            runTask(this.crashSdkTask, "heraCrashSdk", clean.Stage.APPLICATION_CREATE, ModuleRegistry.heraCrashModule, "heraCrashSdkInstallHeraCrashSdk", "HeraCrashSdk", "installHeraCrashSdk");
        } else if (this.stage == Stage.HOME.ordinal()) {
            runTask(this.adotoTask, "iAdotoRegister", clean.Stage.MAIN_ACTIVITY_START, ModuleRegistry.adotoModule, "iAdotoRegisterOnMainActivityStart", "IAdotoRegister", "onMainActivityStart");
        }
    }

    /**
     * taskName names the task for the shouldRun check; callName appears only in the failure
     * message. The priority comes from the binding's provider for the given event.
     */
    private void runTask(InitTask initTask, String taskName, clean.Stage stage, Binding binding, String callName, String moduleName, String methodName) {
        if (PatchProxy.proxy(new Object[]{initTask, taskName, stage, binding, callName, moduleName, methodName}, this, changeQuickRedirect, false, 22080, new Class[]{InitTask.class, String.class, clean.Stage.class, Binding.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ServiceLocator.getEnvironment().shouldRun(taskName, stage, binding.getProvider().getPriority(stage))) {
            // A task the environment wants to run but this stage never created is a hard error,
            // not a silent skip.
            if (initTask == null) {
                throw new RuntimeException(String.format("公共库 %s 没有被调用，请检查...", callName));
            }
            SystemClock.elapsedRealtime();
            initTask.run();
        }
    }

    public static class AdotoRegisterInitTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22075, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.adotoModule.get().init();
        }
    }

    public static class AlexInitTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22070, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.alexModule.get().init();
        }
    }

    public static class ICloudInitTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22085, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.iCloudModule.get().init();
        }
    }

    /**
     * Each subclass calls one method on the module held by its ModuleRegistry binding.
     */
    public static abstract class InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        abstract void run();
    }

    public static class LachesisInitTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22084, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.fetchingModule.get().initLachesis();
        }
    }

    public static class NoxInitTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22086, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.noxModule.get().init();
        }
    }

    public static class OnMainActivityStartTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22074, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.adotoModule.get().onMainActivityStart();
        }
    }

    public static class InstallCrashSdkTask extends InitTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22073, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ModuleRegistry.heraCrashModule.get().installHeraCrashSdk();
        }
    }
}
