/*
 * Ties a Provider to a shared holder and registers it with the global environment. The constructor
 * wraps the provider in a LazyProvider whose create calls provider.create with the environment
 * captured at construction. It then registers that holder with the ProviderRegistrar. register()
 * separately hands the same holder to the provider's own register together with the
 * FactoryRegistrar. get() and both registrations all use that one holder object.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Binding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Provider<T> provider;
    private final Supplier<T> holder;

    public Binding(Provider<T> provider) {
        this.provider = provider;
        final Environment mEnvironment = ServiceLocator.getEnvironment();
        this.holder = new LazyProvider<T>(provider.getType()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public T create() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7678, new Class[0], Object.class);
                return proxy.isSupported ? (T) proxy.result : provider.create(mEnvironment);
            }
        };
        // Registration runs inside the constructor, so building a Binding, including through of,
        // already publishes the type; calling register() is not needed for that step.
        mEnvironment.getProviderRegistrar().register(provider.getType(), this.holder);
    }

    public static <F> Binding<F> of(Provider<F> provider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 7679, new Class[]{Provider.class}, Binding.class);
        return proxy.isSupported ? (Binding) proxy.result : new Binding(provider);
    }

    public T get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7680, new Class[0], Object.class);
        return proxy.isSupported ? (T) proxy.result : this.holder.get();
    }

    public Provider<T> getProvider() {
        return this.provider;
    }

    public void register() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.provider.register(ServiceLocator.getEnvironment().getFactoryRegistrar(), this.holder);
    }

}
