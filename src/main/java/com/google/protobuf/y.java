/*
 * Produces a readable, indented text dump of a protobuf lite message by finding its accessor
 * methods through reflection rather than by reading a schema. f writes a "# " header and calls e,
 * which sorts the getters, picks the ones that stand for fields, and passes each name and value to
 * d. d prints one line per value and recurses into lists, maps, map entries and nested messages,
 * calling back into e for each nested message. a writes the indentation, c turns accessor suffixes
 * into snake_case names, and b decides whether a field without a has-method still holds its
 * default and can be left out.
 */
package com.google.protobuf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

abstract class y {

    /**
     * Shared block of spaces that a copies from, so any indentation is written without building a
     * new string.
     */
    private static final char[] a = new char[80];

    static {
        Arrays.fill(a, /* val= */ ' ');
    }

    private static void a(int indentation, StringBuilder builder) {
        // Deeper indents than the block are written in chunks, e.g. 170 spaces becomes 80, 80 and
        // 10.
        while (indentation > 0) {
            int howMany = Math.min(indentation, a.length);
            builder.append(a, 0, howMany);
            indentation -= howMany;
        }
    }

    /**
     * True only when the value equals its type's default: false, integer 0, a float or double
     * whose raw bits are all zero, "", the empty ByteString, the message's own default instance,
     * or the enum constant with ordinal 0. Any other type, such as Long, is never treated as
     * default.
     */
    private static boolean b(Object value) {
        if (value instanceof Boolean) {
            return !(Boolean) value;
        } else if (value instanceof Integer) {
            return  ((Integer) value) == 0;
        } else if (value instanceof Float) {
            // Comparing raw bits means -0.0 counts as set and is printed, while +0.0 counts as
            // default.
            return Float.floatToRawIntBits((Float) value) == 0;
        } else if (value instanceof Double) {
            return Double.doubleToRawLongBits((Double) value) == 0;
        } else if (value instanceof String) {
            return value.equals("");
        } else if (value instanceof ByteString) {
            return value.equals(ByteString.EMPTY);
        } else if (value instanceof MessageLite) {
            return value == ((MessageLite) value).getDefaultInstanceForType();
        } else if (value instanceof java.lang.Enum<?>) {
            return ((java.lang.Enum<?>) value).ordinal() == 0;
        }

        return false;
    }

    /**
     * Lower-cases the first character and puts an underscore before every later upper-case letter,
     * e.g. "FooBar" becomes "foo_bar" and "ID" becomes "i_d"; empty text is returned unchanged.
     */
    private static String c(String text) {
        if (text.isEmpty()) {
            return text;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Character.toLowerCase(text.charAt(0)));
        for (int i = 1; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isUpperCase(ch)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(ch));
        }

        return sb.toString();
    }

    static void d(StringBuilder buffer, int indent, String name, Object object) {
        // A repeated or map field prints one line per element, each under the same field name, by
        // recursing with that name.
        if (object instanceof List<?>) {
            List<?> list = (List<?>) object;
            for (Object entry : list) {
                d(buffer, indent, name, entry);
            }
            return;
        } else if (object instanceof Map<?, ?>) {
            Map<?, ?> map = (Map<?, ?>) object;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                d(buffer, indent, name, entry);
            }
            return;
        }
        // Each printed value starts on a new line, so the caller's text never needs a trailing
        // newline.
        buffer.append('\n');
        a(indent, buffer);

        // Field names are printed in snake case.
        String printedName = c(name);
        buffer.append(printedName);
        if (object instanceof String) {
            buffer.append(": \"");
            buffer.append(o0.c((String) object));
            buffer.append('"');
        } else if (object instanceof ByteString) {
            buffer.append(": \"");
            buffer.append(o0.a((ByteString) object));
            buffer.append('"');
        } else if (object instanceof GeneratedMessageLite) {
            buffer.append(" {");
            e((GeneratedMessageLite) object, buffer, indent + 2);
            buffer.append("\n");
            a(indent, buffer);
            buffer.append("}");
        } else if (object instanceof Map.Entry<?, ?>) {
            buffer.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            int entryIndent = indent + 2;
            d(buffer, entryIndent, "key", entry.getKey());
            d(buffer, entryIndent, "value", entry.getValue());
            buffer.append("\n");
            a(indent, buffer);
            buffer.append("}");
        } else {
            buffer.append(": ");
            buffer.append(object);
        }
    }

    /**
     * Appends the fields of the message, found through its accessor methods via reflection,
     * followed by its extensions and unknown fields.
     */
    private static void e(MessageLite message, StringBuilder buffer, int indent) {
        // The TreeMap sorts getters by name, so fields are printed in alphabetical order, not in
        // declaration order.
        HashSet<String> setters = new HashSet<String>();
        Map<String, Method> hazzers = new HashMap<String, Method>();
        Map<String, Method> getters = new TreeMap<String, Method>();

        for (Method method : message.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than three characters are skipped, since every
            // later step strips a three-letter prefix.
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
                continue;
            }

            // Setter names are kept whatever their visibility or parameters, and are used only to
            // check whether a getter has a matching setter.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hazzers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }

        for (Map.Entry<String, Method> getter : getters.entrySet()) {
            String suffix = getter.getKey().substring(3);
            // Repeated fields: getFooList returning List prints as "foo" entries; "OrBuilderList"
            // getters and a bare getList are excluded.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method getList = getter.getValue();
                if (getList != null && getList.getReturnType().equals(List.class)) {
                    d(
                            buffer,
                            indent,
                            suffix.substring(0, suffix.length() - "List".length()),
                            GeneratedMessageLite.s(getList, message));
                    continue;
                }
            }
            // Handle map getters
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method getMap = getter.getValue();
                if (getMap != null
                        && getMap.getReturnType().equals(Map.class)
                        && !getMap.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getMap.getModifiers())) {
                    d(
                            buffer,
                            indent,
                            suffix.substring(0, suffix.length() - "Map".length()),
                            GeneratedMessageLite.s(getMap, message));
                    continue;
                }
            }

            // A getter with no setter of the same suffix is not treated as a field and is skipped.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            // getFooBytes is dropped when getFoo also exists, so that field is printed once.
            if (suffix.endsWith("Bytes")
                    && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                // Heuristic to skip bytes based accessors for string fields.
                continue;
            }

            Method getter2 = getter.getValue();
            Method hazzer = hazzers.get("has" + suffix);
            Object value = null;
            if (getter2 != null) {
                value = GeneratedMessageLite.s(getter2, message);

                // With a has-method, its result decides whether the field prints; without one, the
                // value prints only when b finds it differs from the default.
                if (hazzer == null ? !b(value) : (Boolean) GeneratedMessageLite.s(hazzer, message)) {
                    d(buffer, indent, suffix, value);
                }
            }
        }

        // Extensions follow the regular fields, each named by its field number in brackets, e.g.
        // "[100]".
        if (message instanceof GeneratedMessageLite.ExtendableMessage<?, ?>) {
            Iterator<Map.Entry<GeneratedMessageLite.b_2, Object>> iter =
                    ((GeneratedMessageLite.ExtendableMessage<?, ?>) message).extensions.x();
            while (iter.hasNext()) {
                Map.Entry<GeneratedMessageLite.b_2, Object> entry = iter.next();
                d(
                        buffer, indent, "[" + entry.getKey().getNumber() + "]", entry.getValue());
            }
        }

        // The cast requires every message passed here to be a GeneratedMessageLite; unknown fields
        // go last, at the same indent.
        UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.m(buffer, indent);
        }
    }

    /**
     * Output begins "# " plus commentString; the first field then starts on the next line because
     * d writes a newline before each entry.
     */
    static String f(MessageLite message, String commentString) {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("# ").append(commentString);
        e(message, buffer, /* indent= */ 0);
        return buffer.toString();
    }
}
