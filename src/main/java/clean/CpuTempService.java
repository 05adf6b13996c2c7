/*
 * Declares the CPU temperature binder interface and its Stub, which turns incoming Binder
 * transactions into calls on these methods. Stub registers itself under the descriptor "ICpuTemp".
 * onTransact checks that token in each request, runs the matching method, and writes a
 * no-exception header followed by any result. Transaction codes 1 to 9 follow the order of the
 * method declarations, so a caller must use the same numbering and write the descriptor first.
 */
package clean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface CpuTempService extends IInterface {

    float getCpuTemp() throws RemoteException;

    void startMonitoring() throws RemoteException;

    void stopMonitoring() throws RemoteException;

    void refresh() throws RemoteException;

    boolean isOverheating() throws RemoteException;

    float convertTemp(float temp) throws RemoteException;

    float getAverageTemp() throws RemoteException;

    boolean isHighTemp() throws RemoteException;

    boolean isMonitoring() throws RemoteException;

    abstract class Stub extends Binder implements CpuTempService {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on this binder
            // return it directly to callers in the same process.
            attachInterface(this, "ICpuTemp");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 18007, new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE);
            if(result.isSupported) {
                return (Boolean) result.result;
            }
            // Each case reads its arguments in the order the caller wrote them. It replies with
            // writeNoException before any value, which is the layout that a reader calling
            // readException first expects.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the framework's descriptor query and is answered
                    // without enforceInterface.
                    reply.writeString("ICpuTemp");
                    return true;
                }
                case 1: {
                    data.enforceInterface("ICpuTemp");
                    float _result = this.getCpuTemp();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface("ICpuTemp");
                    this.startMonitoring();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("ICpuTemp");
                    this.stopMonitoring();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("ICpuTemp");
                    this.refresh();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("ICpuTemp");
                    boolean _result = this.isOverheating();
                    reply.writeNoException();
                    // Booleans are sent as an int, 1 for true and 0 for false, so the reader must
                    // use readInt and treat any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 6: {
                    data.enforceInterface("ICpuTemp");
                    // Code 6 is the only call that takes an argument: one float read from the
                    // request and passed to convertTemp.
                    float temp = data.readFloat();
                    float temp_converted = this.convertTemp(temp);
                    reply.writeNoException();
                    reply.writeFloat(temp_converted);
                    return true;
                }
                case 7: {
                    data.enforceInterface("ICpuTemp");
                    float _result = getAverageTemp();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 8: {
                    data.enforceInterface("ICpuTemp");
                    boolean _result = this.isHighTemp();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 9: {
                    data.enforceInterface("ICpuTemp");
                    boolean _result = this.isMonitoring();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
