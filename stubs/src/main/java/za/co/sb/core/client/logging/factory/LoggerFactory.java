// Stand-in for the framework's logger factory: hands out java.util.logging loggers.
package za.co.sb.core.client.logging.factory;

import java.util.logging.Logger;

public final class LoggerFactory {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {
    }

    public static LoggerFactory getLoggerComponent() {
        return INSTANCE;
    }

    public Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
