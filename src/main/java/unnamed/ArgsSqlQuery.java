/*
 * Holds a SQL string with an optional array of positional arguments and binds them onto an
 * SqlBindings target, choosing each bind call from the argument's runtime type. bind delegates to
 * the static bindAll, which walks the array and calls bindArg once per element.
 */
package unnamed;

public final class ArgsSqlQuery implements SqlQuery {
    public final String sql;
    public final Object[] bindArgs;

    public ArgsSqlQuery(String sql) {
        // A null argument array means no arguments: getArgCount returns 0 and bind binds nothing.
        this(sql, null);
    }

    public ArgsSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override public String getSql() {
        return sql;
    }

    @Override public void bind(SqlBindings bindings) {
        bindAll(bindings, bindArgs);
    }

    @Override public int getArgCount() {
        return bindArgs == null ? 0 : bindArgs.length;
    }

    public static void bindAll(SqlBindings bindings, Object[] bindArgs) {
        if (bindArgs == null) return;
        // The index is pre-incremented in the loop, so the first argument binds at index 1 and the
        // second at 2.
        int index = 0;
        for (Object arg : bindArgs) {
            bindArg(bindings, ++index, arg);
        }
    }

    public static void bindArg(SqlBindings bindings, int index, Object arg) {
        if (arg == null) {
            bindings.bindNull(index);
        } else if (arg instanceof byte[]) {
            bindings.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            bindings.bindFloat(index, (Float) arg);
        } else if (arg instanceof Double) {
            bindings.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            bindings.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            bindings.bindInt(index, (Integer) arg);
        } else if (arg instanceof Short) {
            bindings.bindShort(index, (Short) arg);
        } else if (arg instanceof Byte) {
            bindings.bindByte(index, (Byte) arg);
        } else if (arg instanceof String) {
            bindings.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Booleans are stored as longs, so true binds 1 and false binds 0.
            bindings.bindLong(index, (Boolean) arg ? 1L : 0L);
        } else {
            // Any other type, such as Character or BigDecimal, fails here, and the message
            // includes the value and its index.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
              + " Supported types: null, byte[], float, double, long, int, short, byte,"
              + " string");
        }
    }
}
