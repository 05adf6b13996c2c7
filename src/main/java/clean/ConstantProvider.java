/*
 * Lazy provider seeded with a fixed value passed to setValue at construction. Its create cannot
 * build anything: unless a patch redirect supplies a result, it throws
 * UnsupportedOperationException.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConstantProvider<T> extends LazyProvider<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstantProvider(Class<T> type, T value) {
        super(type);
        this.setValue(value);
    }
    @Override
    public T create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7684, new Class[0], Object.class);
        if (!proxy.isSupported) {
            throw new UnsupportedOperationException();
        }
        return (T) proxy.result;
    }
}
