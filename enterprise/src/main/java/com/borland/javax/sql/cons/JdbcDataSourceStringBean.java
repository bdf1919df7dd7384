package com.borland.javax.sql.cons;

/**
 * JdbcDataSource BeanInfo string table.
 */
public class JdbcDataSourceStringBean
{
   public final static String dataSourceTable[][] = {
   };
}
