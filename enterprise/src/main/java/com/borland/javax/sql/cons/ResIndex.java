/*
 * Names the fifteen message positions, 0 through 14, that the string tables pass to
 * Res.bundle.getString.
 */
package com.borland.javax.sql.cons;

/**
 * Javax.Sql message indices.
 */
public interface ResIndex {
    int msgIndex14 = 14;
    int msgIndex13 = 13;
    int msgIndex12 = 12;
    int msgIndex11 = 11;
    int msgIndex10 = 10;
    int msgIndex9 = 9;
    int msgIndex8 = 8;
    int msgIndex7 = 7;
    int msgIndex6 = 6;
    int msgIndex5 = 5;
    int msgIndex4 = 4;
    int msgIndex3 = 3;
    int msgIndex2 = 2;
    int msgIndex1 = 1;
    int msgIndex0 = 0;
};
