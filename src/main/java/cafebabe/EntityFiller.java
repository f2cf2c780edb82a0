/*
 * Copies values from a string-keyed map onto an object by reflection, matching each key to a field
 * the object's own class declares, ignoring case and an optional leading m. A field whose modifier
 * mask is exactly public is written directly. Any other field is written by calling each declared
 * method named set plus the key, and that method's first parameter type decides how the value's
 * text is parsed. fillEntityWithErrorCode first stores an errorCode on the direct superclass and
 * stops on a non-zero code; otherwise it falls through to fillEntity, as fillEntityFromMap always
 * does. Number parsing and most reflection failures are logged rather than thrown, leaving the
 * target unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 将解析后的数据映射为实体
 *
 */
public class EntityFiller {
    /**
     * Converts the value to the primitive named by the setter's first parameter, then invokes the
     * setter. The type is compared by simple name, so a boxed parameter such as Integer matches no
     * primitive branch and receives the object unchanged. Reflection errors propagate to the
     * caller, while number-format errors are logged here.
     */
    public static void invokeSetter(Object entity, Object object, Method method)
            throws IllegalAccessException, InvocationTargetException, IllegalArgumentException {
        String type;
        Class<?>[] paramList = method.getParameterTypes();
        // A method with no parameters yields an empty type and falls to the final branch; invoking
        // it with one argument then throws IllegalArgumentException to the caller.
        if (paramList == null || paramList.length <= 0) {
            type = "";
        } else {
            type = paramList[0].getSimpleName();
        }
        try {
            if ("int".equalsIgnoreCase(type)) {
                // Unlike the other numeric branches, int goes through ListUtils.parseInt rather than
                // Integer.parseInt.
                method.invoke(entity, ListUtils.parseInt(object.toString()));
            } else if ("short".equalsIgnoreCase(type)) {
                method.invoke(entity, Short.parseShort(object.toString()));
            } else if ("boolean".equalsIgnoreCase(type)) {
                // parseBoolean never throws: any text other than true, in any case, gives false.
                method.invoke(entity, Boolean.parseBoolean(object.toString()));
            } else if ("char".equalsIgnoreCase(type)) {
                // Only the first character is kept, so "yes" passes 'y'; empty text throws
                // StringIndexOutOfBoundsException, which is not caught here.
                method.invoke(entity, object.toString().charAt(0));
            } else if ("long".equalsIgnoreCase(type)) {
                method.invoke(entity, Long.parseLong(object.toString()));
            } else if ("byte".equalsIgnoreCase(type)) {
                method.invoke(entity, Byte.parseByte(object.toString()));
            } else if ("double".equalsIgnoreCase(type)) {
                method.invoke(entity, Double.parseDouble(object.toString()));
            } else if ("float".equalsIgnoreCase(type)) {
                method.invoke(entity, Float.parseFloat(object.toString()));
            } else {
                method.invoke(entity, object);
            }
        } catch (NumberFormatException e) {
            // The setter is not called, so the target keeps its previous value; for example, "12a"
            // for a long parameter ends here.
            AppLogger.error(false, "wj3", new Object[]{"NumberFormatException"});
        }
    }

    /**
     * Gives the same result as fillEntity and adds no checks of its own.
     */
    public static void fillEntityFromMap(Map<String, Object> map, Object entity) {
        fillEntity(map, entity);
    }

    public static void fillEntity(Map<String, Object> map, Object entity) {
        if (map == null) {
            AppLogger.warn(true, "wj3", new Object[]{"rebuildEntity() xmlMap is null"});
            return;
        }
        // Starting from an empty array means that, after the warning, a null entity walks every
        // map entry without matching anything.
        Field[] fields = new Field[0];
        if (entity == null) {
            AppLogger.warn(true, "wj3", new Object[]{"getFields() entity is null"});
        } else {
            // getDeclaredFields covers only the entity's own class, not inherited fields, which is
            // why the error code is looked up on the superclass separately.
            fields = entity.getClass().getDeclaredFields();
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a null key or value are skipped, so a null in the map can never
                // clear a field.
                if (!(key == null || value == null)) {
                    for (Field field : fields) {
                        if (field != null) {
                            String name = field.getName();
                            boolean equalsIgnoreCase = key.equalsIgnoreCase(name);
                            // Example: key name and field mName differ, so the leading m is
                            // dropped and name is compared with Name, which matches ignoring case.
                            // Any field starting with a lowercase m is stripped this way.
                            if (!equalsIgnoreCase && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(key)) {
                                if (name.startsWith("m")) {
                                    name = name.substring(1);
                                }
                                equalsIgnoreCase = key.equalsIgnoreCase(name);
                            }
                            if (equalsIgnoreCase) {
                                // Non-public fields are filled through their setter
                                if (field.getModifiers() != 1) {
                                    // The modifier mask must equal exactly the public bit, so a
                                    // public static or public final field also takes this setter
                                    // route.
                                    Method[] methods = new Method[0];
                                    if (entity == null) {
                                        AppLogger.warn(true, "wj3", new Object[]{"getFields() entity is null"});
                                    } else {
                                        methods = entity.getClass().getDeclaredMethods();
                                    }
                                    String fieldName = field.getName();
                                    // True only when the key itself carries the prefix, as with
                                    // key mName for field mName; the setter is then set plus the
                                    // key without its first letter, setName. For key name the
                                    // setter is setname, which still matches setName because names
                                    // are compared ignoring case.
                                    boolean keyHasPrefix = key.equalsIgnoreCase(fieldName) && fieldName.length() > 1
                                            && fieldName.startsWith("m") && Character.isUpperCase(fieldName.charAt(1));
                                    String setterName = keyHasPrefix ? SharedHelpers.builderOf("set").append(key.substring(1, key.length())).toString() : SharedHelpers.concat("set", key);
                                    if (methods != null) {
                                        // Every declared method of the entity's own class whose
                                        // name matches is invoked, so each overload of a setter is
                                        // called with the same value.
                                        for (Method method : methods) {
                                            if (method != null) {
                                                String methodName = method.getName();
                                                if (setterName.equalsIgnoreCase(methodName)) {
                                                    try {
                                                        invokeSetter(entity, value, method);
                                                    } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                                                        // The failure is logged and the scan goes on, so one
                                                        // failing overload does not stop the others.
                                                        AppLogger.error(true, "wj3", new Object[]{"method.invoke error|methodSetName=", setterName, ",methodName=", methodName});
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                } else {
                                    // Public fields are written directly, parsing the value's text
                                    // for primitive types; a value of "42" on an int field becomes
                                    // setInt(42).
                                    String simpleName = field.getType().getSimpleName();
                                    try {
                                        if ("int".equalsIgnoreCase(simpleName)) {
                                            field.setInt(entity, Integer.parseInt(entry.getValue().toString()));
                                        } else if ("short".equalsIgnoreCase(simpleName)) {
                                            field.setShort(entity, Short.parseShort(entry.getValue().toString()));
                                        } else if ("boolean".equalsIgnoreCase(simpleName)) {
                                            field.setBoolean(entity, Boolean.parseBoolean(entry.getValue().toString()));
                                        } else if ("char".equalsIgnoreCase(simpleName)) {
                                            field.setChar(entity, entry.getValue().toString().charAt(0));
                                        } else if ("long".equalsIgnoreCase(simpleName)) {
                                            field.setLong(entity, Long.parseLong(entry.getValue().toString()));
                                        } else if ("byte".equalsIgnoreCase(simpleName)) {
                                            field.setByte(entity, Byte.parseByte(entry.getValue().toString()));
                                        } else if ("double".equalsIgnoreCase(simpleName)) {
                                            field.setDouble(entity, Double.parseDouble(entry.getValue().toString()));
                                        } else if ("float".equalsIgnoreCase(simpleName)) {
                                            field.setFloat(entity, Float.parseFloat(entry.getValue().toString()));
                                        } else {
                                            // Non-primitive fields take the map value as is; a
                                            // type mismatch raises IllegalArgumentException, which
                                            // is caught below.
                                            field.set(entity, entry.getValue());
                                        }
                                    } catch (IllegalArgumentException | IllegalAccessException e) {
                                        // NumberFormatException is a subclass of
                                        // IllegalArgumentException, so unparsable numbers also end
                                        // here and leave the field unchanged.
                                        AppLogger.error(false, "wj3", new Object[]{"field:", field, ",type:", simpleName});
                                    }
                                }
                            }
                        }
                    }
                    continue;
                }
            }
        }
    }

    /**
     * Handles errorCode before the other fields because it lives on the direct superclass, which
     * fillEntity never visits.
     */
    public static void fillEntityWithErrorCode(Map<String, Object> map, Object entity) {
        if (map != null && entity != null) {
            Class<? extends Object> superclass = entity.getClass().getSuperclass();
            try {
                Field declaredField = superclass.getDeclaredField("errorCode");
                // A missing or zero code stores 0 and continues; for example, errorCode "7" stores
                // 7 and returns before any other field is filled.
                if (map.get("errorCode") == null || Integer.parseInt(map.get("errorCode").toString()) == 0) {
                    declaredField.setInt(entity, 0);
                } else {
                    // A non-zero error code leaves the remaining fields unfilled
                    declaredField.setInt(entity, Integer.parseInt(map.get("errorCode").toString()));
                    return;
                }
            } catch (NoSuchFieldException e) {
                // If the superclass has no errorCode field, the rest of the map is still applied.
                AppLogger.error(false, "wj3", new Object[]{"setEntityValue NoSuchFieldException"});
            } catch (IllegalAccessException e) {
                AppLogger.error(false, "wj3", new Object[]{"setEntityValue IllegalAccessException"});
            } catch (IllegalArgumentException e) {
                // An unparsable code such as "x" throws NumberFormatException, which is caught
                // here as IllegalArgumentException, and filling still goes on.
                AppLogger.error(false, "wj3", new Object[]{"setEntityValue IllegalArgumentException error"});
            }
            fillEntity(map, entity);
        }
    }
}
