/*
 * Builds a table from each Cell.TokenKind ordinal to a case number: IF gives 1, FOR gives 2, INT
 * gives 3, and every other kind stays 0.
 */
package app.model;

public class TokenKindMap {
    public static int[] caseNumbers;
    
    static {
        caseNumbers = new int[Cell.TokenKind.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
            // keeps 0.
            TokenKindMap.caseNumbers[Cell.TokenKind.IF.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            TokenKindMap.caseNumbers[Cell.TokenKind.FOR.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            TokenKindMap.caseNumbers[Cell.TokenKind.INT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
