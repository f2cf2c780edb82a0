/*
 * SQL text fragments meant to be joined by string concatenation into queries and table
 * definitions, so each carries its own spacing and punctuation.
 */
package com.huawei.smarthome.common.db;

public class DataBaseConstants {

    /**
     * Query pieces carry surrounding spaces: SQL_SELECT_FROM + "t" + SQL_WHERE + "a" +
     * SQL_EQUAL_UNKNOWN gives "SELECT * FROM t WHERE a = ? ".
     */
    public static final String SQL_SELECT_FROM = "SELECT * FROM ";

    public static final String SQL_WHERE = " WHERE ";

    public static final String SQL_ORDER_BY = " ORDER BY ";

    public static final String SQL_DESC = " DESC ";

    public static final String SQL_AND = " AND ";

    public static final String SQL_LIMIT = " LIMIT ";

    public static final String SQL_EQUAL_UNKNOWN_AND = " = ? and ";

    public static final String SQL_EQUAL_UNKNOWN = " = ? ";

    public static final String SQL_NOT_EQUAL_UNKNOWN = " != ? ";

    public static final String SQL_MORE_EQUAL_UNKNOWN = " >= ?";

    public static final String SQL_BETWEEN_AND = " BETWEEN ? AND ?";

    public static final String SQL_COMMA = ",";

    public static final String CREATE_UNIQUE_INDEX_IDENTIFY_ON = "create unique index identify on ";

    public static final String LEFT_PARENTHESIS = "(";

    public static final String RIGHT_PARENTHESIS = ")";

    /**
     * Column types for middle columns end in a comma; CREATE_TABLE_IF_NOT_EXISTS + "t" +
     * LEFT_PARENTHESIS + "id" + AUTO_INCREMENT_KEY + "name" + TEXT_END + RIGHT_PARENTHESIS gives
     * "create table if not exists t(id integer primary key autoincrement,name text)".
     */
    public static final String AUTO_INCREMENT_KEY = " integer primary key autoincrement,";

    public static final String CREATE_TABLE_IF_NOT_EXISTS = "create table if not exists ";

    public static final String TYPE_INTEGER = " integer,";

    public static final String TYPE_INTEGER_NOT_NULL = " integer not null,";

    public static final String TYPE_LONG = " long,";

    public static final String NVARCHAR_1024 = " nvarchar(1024),";

    public static final String NVARCHAR_128 = " nvarchar(128),";

    public static final String NVARCHAR_256 = " NVARCHAR(256),";

    public static final String NVARCHAR_64_NOT_NULL = " NVARCHAR(64) not null,";

    public static final String NVARCHAR_256_NOT_NULL = " NVARCHAR(256) not null,";

    public static final String NVARCHAR_128_NOT_NULL = " NVARCHAR(128) not null,";

    /**
     * The INSERT_END forms end in a semicolon instead of a comma, and the plain _END forms end
     * with neither, fitting the last column before RIGHT_PARENTHESIS.
     */
    public static final String TYPE_INTEGER_INSERT_END = " integer default 0;";

    public static final String TYPE_INTEGER_END = " integer";

    public static final String NVARCHAR_1024_INSERT_END = " nvarchar(1024);";

    public static final String NVARCHAR_1024_END = " nvarchar(1024)";

    public static final String NVARCHAR_128_END = " nvarchar(128)";

    public static final String TEXT_END = " text";

    public static final String TEXT_NOT_NULL_END = " text not null";

    public static final String NVARCHAR_256_NOT_NULL_END = " NVARCHAR(256) not null";

    public static final String NVARCHAR_1024_NOT_NULL_END = " nvarchar(1024) not null";
}
