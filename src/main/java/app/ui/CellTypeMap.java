/*
 * Builds a lookup from each GameModel.CellType ordinal to a case number, with I, J, L, O, S, T and
 * Z mapped to 1 through 7 in that order, and any other type left at 0.
 */
package app.ui;

import app.model.GameModel;

public class CellTypeMap {
    public static int[] caseNumbers;
    
    static {
        // The array is sized by the enum's constant count at run time, so every ordinal indexes a
        // valid slot.
        caseNumbers = new int[GameModel.CellType.values().length];
        try {
            // If this constant no longer exists, the NoSuchFieldError is caught and the slot stays
            // 0, so the class still loads.
            CellTypeMap.caseNumbers[GameModel.CellType.I.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.J.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.L.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.O.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.S.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.T.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
		
		
        try {
            CellTypeMap.caseNumbers[GameModel.CellType.Z.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
