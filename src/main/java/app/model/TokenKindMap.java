package app.model;

/**
 * Maps each TokenKind ordinal to case numbers 1 to 3. A missing constant leaves its entry 0.
 */
public class TokenKindMap {
    public static int[] $SwitchMap$app$model$Cell$TokenKind;
    
    static {
        $SwitchMap$app$model$Cell$TokenKind = new int[Cell.TokenKind.values().length];
        try {
            TokenKindMap.$SwitchMap$app$model$Cell$TokenKind[Cell.TokenKind.IF.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            TokenKindMap.$SwitchMap$app$model$Cell$TokenKind[Cell.TokenKind.FOR.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            TokenKindMap.$SwitchMap$app$model$Cell$TokenKind[Cell.TokenKind.INT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
