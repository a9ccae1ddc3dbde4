// Stand-in for the platform's log factory: wraps the commons-logging Log of a class.
package com.clear2pay.bph.logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.apache.commons.logging.Log;

public final class LogFactory {

    private LogFactory() {
    }

    public static Logger getInstance(Class<?> type) {
        Log log = org.apache.commons.logging.LogFactory.getLog(type);
        return (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] { Logger.class },
                (proxy, method, args) -> {
                    try {
                        return method.invoke(log, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
