// Stand-in for the framework's TO/row converter: bean properties to Data text and back.
package za.co.sb.core.to;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;

public final class TransferObjectUtil {

    private TransferObjectUtil() {
    }

    /**
     * One value per readable property that is not null; the key is the property name with a
     * capital first letter, a Date becomes its epoch milliseconds, anything else its text.
     */
    public static Data returnAsData(TransferObject to) {
        Data data = new DataImpl();
        if (to == null) {
            return data;
        }
        for (PropertyDescriptor pd : properties(to.getClass())) {
            if (pd.getReadMethod() == null || "class".equals(pd.getName())) {
                continue;
            }
            try {
                Object value = pd.getReadMethod().invoke(to);
                if (value != null) {
                    data.addValue(key(pd.getName()), toText(value));
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("cannot read " + pd.getName() + " of " + to.getClass().getName(), e);
            }
        }
        return data;
    }

    /**
     * Sets every writable property of target whose key the row holds, converting the text to the
     * property type; returns target.
     */
    public static Object returnInstanceFromData(TransferObject target, Data data) {
        for (PropertyDescriptor pd : properties(target.getClass())) {
            String key = key(pd.getName());
            if (pd.getWriteMethod() == null || !data.hasValueKey(key)) {
                continue;
            }
            Object value = fromText(data.getValue(key), pd.getPropertyType());
            if (value == null && pd.getPropertyType().isPrimitive()) {
                continue;
            }
            try {
                pd.getWriteMethod().invoke(target, value);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("cannot set " + pd.getName() + " of " + target.getClass().getName(), e);
            }
        }
        return target;
    }

    /** The row text of a value: epoch milliseconds for a Date, plain digits for a BigDecimal. */
    public static String toText(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }

    /**
     * The value of row text as the given type (valueOf for numbers and Boolean, epoch milliseconds
     * for dates). Null, blank (for non-text types) or unparsable text gives null.
     */
    public static Object fromText(String text, Class<?> type) {
        if (text == null || type == String.class || type == Object.class) {
            return text;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            if (type == Long.class || type == long.class) {
                return Long.valueOf(s);
            } else if (type == Integer.class || type == int.class) {
                return Integer.valueOf(s);
            } else if (type == BigDecimal.class) {
                return new BigDecimal(s);
            } else if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(s);
            } else if (Date.class.isAssignableFrom(type)) {
                return type.getConstructor(long.class).newInstance(Long.parseLong(s));
            }
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    private static PropertyDescriptor[] properties(Class<?> type) {
        try {
            return Introspector.getBeanInfo(type).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalStateException("not a bean: " + type.getName(), e);
        }
    }

    private static String key(String property) {
        return Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }
}
