/*
 * Converts objects to and from maps by reflection. toMap walks the object's class and each
 * superclass up to Object, reads every declared field except this$0, wraps each non-null value and
 * stores it in a TreeMap by field name, so keys come out sorted. fromMap accepts only an
 * org.json.alipay.b, builds the target class with its no-argument constructor, then fills every
 * declared field, inherited ones included, whose name b(name) reports, converting the value to the
 * field's generic type. Any reflection failure is rethrown unchanged as an unchecked throw.
 */
package cafebabe;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.TreeMap;

public final class JsonBeanAdapter implements MapSerializer, MapDeserializer {
    @Override // cafebabe.MapSerializer
    public final Object toMap(Object obj) {
        try {
            TreeMap treeMap = new TreeMap();
            Class<?> cls = obj.getClass();
            while (true) {
                Field[] declaredFields = cls.getDeclaredFields();
                if (!cls.equals(Object.class)) {
                    // A class with no declared fields adds nothing, but the loop still climbs to
                    // its superclass.
                    if (!(declaredFields == null || declaredFields.length <= 0 || declaredFields == null)) {
                        int length = declaredFields.length;
                        int i = 0;
                        while (i < length) {
                            Field field = declaredFields[i];
                            Object value = null;
                            if (field != null && !"this$0".equals(field.getName())) {
                                boolean isAccessible = field.isAccessible();
                                field.setAccessible(true);
                                Object fieldValue = field.get(obj);
                                // Null field values, and values the wrapper turns into null, are
                                // left out of the map.
                                if (fieldValue != null) {
                                    field.setAccessible(isAccessible);
                                    value = ReflectValueWrapper.wrap(fieldValue);
                                }
                            }
                            if (value != null) {
                                // Subclass fields are visited first, so if a subclass and its
                                // superclass both declare a field named id, the superclass value
                                // is put later and replaces the subclass one.
                                treeMap.put(field.getName(), value);
                            }
                            i++;
                        }
                    }
                    cls = cls.getSuperclass();
                } else {
                    return treeMap;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // cafebabe.MapDeserializer
    public final Object fromMap(Object obj, Type type) {
        try {
            // Any other input class gives null instead of an exception; a null obj throws
            // NullPointerException from getClass, which is rethrown.
            if (!obj.getClass().equals(org.json.alipay.b.class)) {
                return null;
            }
            org.json.alipay.b jsonObject = (org.json.alipay.b) obj;
            // type must be a raw Class; a parameterized type fails this cast.
            Class cls = (Class) type;
            Object newInstance = cls.newInstance();
            Class currentClass = cls;
            while (!currentClass.equals(Object.class)) {
                Field[] declaredFields = currentClass.getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        // Fields the JSON object lacks keep whatever the constructor set.
                        if (jsonObject.b(name)) {
                            field.setAccessible(true);
                            field.set(newInstance, JsonValueConverter.convert(jsonObject.a(name), genericType));
                        }
                    }
                }
                currentClass = currentClass.getSuperclass();
            }
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean supportsType(Class<?> cls) {
        return true;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
