/*
 * Builds one WebViewFactoryProvider in a static initializer when the class first loads and exposes
 * it through a final static field. A dynamic proxy of the provider-factory boundary interface,
 * backed by the handler from b_2.v(), is wrapped in a WebViewFactoryAdapter; a missing class falls
 * back to NoOpWebViewFactory.
 */
package app.webview;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.proxy.ProxyFactory;

public abstract class WebViewProviderHolder {

    public static final WebViewFactoryProvider provider;

    static {
        WebViewFactoryProvider webviewProviderInstance;
        try {
            InvocationHandler invocationHandler = androidx.appcompat.app.b_2.v();
            webviewProviderInstance =
                    new WebViewFactoryAdapter((WebViewProviderFactoryBoundaryInterface)
                            ProxyFactory.createProxy(
                                    WebViewProviderFactoryBoundaryInterface.class,
                                    invocationHandler),21);


        } catch (ClassNotFoundException ignored) {
            // The provider factory class is missing, so use the fallback provider
            webviewProviderInstance = new NoOpWebViewFactory();
        }
        catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Rethrowing makes class initialization fail, so reading provider then throws rather
            // than yielding null.
            throw new RuntimeException(e);
        }
        provider = webviewProviderInstance;

    }
}
