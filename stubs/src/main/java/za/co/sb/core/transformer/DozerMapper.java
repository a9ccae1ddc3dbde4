// Stand-in for the framework's bean mapper: copies the readable properties of one bean to a new bean of another type.
package za.co.sb.core.transformer;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public final class DozerMapper {

    private DozerMapper() {
    }

    /**
     * Null maps to null and an instance of the type is returned as it is. Otherwise a new instance gets each
     * property the source can read and it can write, when the value fits the property's type.
     */
    public static <T> T map(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        if (type.isInstance(source)) {
            return type.cast(source);
        }
        try {
            T target = type.getDeclaredConstructor().newInstance();
            BeanInfo from = Introspector.getBeanInfo(source.getClass());
            for (PropertyDescriptor to : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                Method setter = to.getWriteMethod();
                if (setter == null) {
                    continue;
                }
                for (PropertyDescriptor property : from.getPropertyDescriptors()) {
                    if (property.getName().equals(to.getName()) && property.getReadMethod() != null) {
                        Object value = property.getReadMethod().invoke(source);
                        Class<?> wanted = MethodType.methodType(to.getPropertyType()).wrap().returnType();
                        if (wanted.isInstance(value)) {
                            setter.invoke(target, value);
                        }
                    }
                }
            }
            return target;
        } catch (ReflectiveOperationException | IntrospectionException e) {
            throw new IllegalStateException("Cannot map " + source.getClass().getName() + " to " + type.getName(), e);
        }
    }
}
