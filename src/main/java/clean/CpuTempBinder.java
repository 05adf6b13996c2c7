/*
 * Serves CpuTempService binder calls by forwarding each one to a CpuTempMonitor created from the
 * Context given to the constructor. The Stub base class decodes incoming transactions and calls
 * these overrides. Each override first asks PatchProxy whether a loaded patch replaces it, and
 * calls the monitor only when no patch does. Every call goes to the same monitor object, so
 * startMonitoring, stopMonitoring, refresh and the temperature queries all act on one shared
 * monitor.
 */
package clean;

import android.content.Context;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CpuTempBinder extends CpuTempService.Stub {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context = null;
    /**
     * Created once in the constructor and never replaced, so every interface method below reads or
     * drives this single monitor.
     */
    private CpuTempMonitor monitor = null;
    public CpuTempBinder(Context context) {
        this.context = context;
        monitor = new CpuTempMonitor(context);
    }

    @Override
    public float getCpuTemp() throws RemoteException {

        // If a patch is loaded for this method, isSupported is true and the patch's boxed Float is
        // unboxed and returned in place of the monitor's reading.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17935, new Class[0], Float.TYPE);
        if(result.isSupported) {
            return (Float) result.result;
        }
        return monitor.getCpuTemp();
    }

    @Override
    public void startMonitoring() throws RemoteException {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        monitor.startMonitoring();
    }

    @Override
    public void stopMonitoring() throws RemoteException {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        monitor.stopMonitoring();
    }

    @Override
    public void refresh() throws RemoteException {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        monitor.refresh();
    }

    @Override
    public boolean isOverheating() throws RemoteException {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17939, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return monitor.isOverheating();
    }

    @Override
    public float convertTemp(float temp) throws RemoteException {
        // The float argument is boxed into the Object array so that a patch can receive it.
        // Without a patch, the value goes unchanged to the monitor's convertTemp.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(temp)}, this, changeQuickRedirect, false, 17940, new Class[]{Float.TYPE}, Float.TYPE);
        if(result.isSupported) {
            return (Float) result.result;
        }
        return monitor.convertTemp(temp);
    }

    @Override
    public float getAverageTemp() throws RemoteException {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17941, new Class[0], Float.TYPE);
        if(result.isSupported) {
            return (Float) result.result;
        }
        return monitor.getAverageTemp();
    }

    @Override
    public boolean isHighTemp() throws RemoteException {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17942, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return monitor.isHighTemp();
    }

    @Override
    public boolean isMonitoring() throws RemoteException {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17943, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return monitor.isMonitoring();
    }
}
