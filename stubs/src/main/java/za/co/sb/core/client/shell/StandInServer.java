// Stand-in for the payments server: answers each model with <model>.xml (XMLEncoder format) from the data folder.
package za.co.sb.core.client.shell;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PersistenceDelegate;
import java.beans.PropertyDescriptor;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import za.co.sb.core.client.components.download.entity.Download;
import za.co.sb.core.client.components.download.entity.DownloadState;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.to.TransferObjectUtil;

public final class StandInServer {

    private StandInServer() {
    }

    /** The folder of system property standin.data (default stubs/data). */
    public static File dataFolder() {
        return new File(System.getProperty("standin.data", "stubs/data"));
    }

    public static TransferObject getTO(String model, TransferObject request) {
        System.out.println("server: getTO " + model + describe(request));
        return (TransferObject) read(model);
    }

    /** Sets the query's row count to the size of the stored list and returns its page of rows. */
    public static List<?> getPage(String model, ListQueryTransferObject query) {
        System.out.println("server: getPage " + model + describe(query));
        List<?> rows = (List<?>) read(model);
        if (rows == null) {
            rows = new ArrayList<>();
        }
        query.setRowCount(rows.size());
        int from = Math.min(Math.max(query.getStartRow(), 0), rows.size());
        int to = query.getPageSize() > 0 ? Math.min(rows.size(), from + query.getPageSize()) : rows.size();
        return new ArrayList<>(rows.subList(from, to));
    }

    /** Writes the request it received, XMLEncoder-encoded, to path. */
    public static Download download(String action, TransferObject request, String path) {
        System.out.println("server: download " + action + describe(request));
        Exception[] failure = new Exception[1];
        try (XMLEncoder out = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(path)))) {
            out.setExceptionListener(e -> failure[0] = e);
            out.setPersistenceDelegate(BigDecimal.class, new PersistenceDelegate() {
                protected Expression instantiate(Object value, Encoder encoder) {
                    return new Expression(value, BigDecimal.class, "new", new Object[] {value.toString()});
                }
            });
            out.setPersistenceDelegate(Locale.class, new PersistenceDelegate() {
                protected Expression instantiate(Object value, Encoder encoder) {
                    return new Expression(value, Locale.class, "forLanguageTag", new Object[] {((Locale) value).toLanguageTag()});
                }
            });
            out.writeObject(request);
        } catch (IOException e) {
            failure[0] = e;
        }
        if (failure[0] != null) {
            failure[0].printStackTrace();
        }
        return new Download(failure[0] == null ? DownloadState.DOWNLOADED : DownloadState.FAILED);
    }

    private static Object read(String model) {
        File file = new File(dataFolder(), model + ".xml");
        if (!file.isFile()) {
            return null;
        }
        Exception[] failure = new Exception[1];
        Object result;
        try (XMLDecoder in = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)), null,
                e -> failure[0] = failure[0] == null ? e : failure[0], StandInServer.class.getClassLoader())) {
            result = in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (failure[0] != null) {
            throw new IllegalStateException("cannot read " + file, failure[0]);
        }
        return result;
    }

    /** " name=value" for each readable bean property that is not null or an empty collection. */
    static String describe(Object bean) {
        if (bean == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
                Method getter = property.getReadMethod();
                Object value;
                try {
                    value = getter == null ? null : getter.invoke(bean);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                if (value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()
                        || value instanceof Map && ((Map<?, ?>) value).isEmpty()) {
                    continue;
                }
                text.append(' ').append(property.getName()).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : TransferObjectUtil.toText(value));
            }
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}
