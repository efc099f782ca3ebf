/*
 * Looks up one colour from the palette held in the current theme scope, picked by the ordinal of a
 * colour role.
 */
package unnamed;

public abstract class ColorTokens {
    /**
     * Key under which the palette is read from a theme scope.
     */
    public static final TokenKey colorKey = new TokenKey(new TokenFactory(28), 1);

    public static final ColorValue colorFor(ColorRole colorRole, ThemeScope themeScope) {
        Palette palette = (Palette) themeScope.current(colorKey);
        // Ordinals 0 to 29 map in order to the palette's first to thirtieth colour, so ordinal 3
        // returns fourthColor; any other ordinal calls Errors.unreachable and then returns null.
        switch (colorRole.ordinal()) {
            case 0:
                return palette.firstColor;
            case 1:
                return palette.secondColor;
            case 2:
                return palette.thirdColor;
            case 3:
                return palette.fourthColor;
            case 4:
                return palette.fifthColor;
            case 5:
                return palette.sixthColor;
            case 6:
                return palette.seventhColor;
            case 7:
                return palette.eighthColor;
            case 8:
                return palette.ninthColor;
            case 9:
                return palette.tenthColor;
            case 10:
                return palette.eleventhColor;
            case 11:
                return palette.twelfthColor;
            case 12:
                return palette.thirteenthColor;
            case 13:
                return palette.fourteenthColor;
            case 14:
                return palette.fifteenthColor;
            case 15:
                return palette.sixteenthColor;
            case 16:
                return palette.seventeenthColor;
            case 17:
                return palette.eighteenthColor;
            case 18:
                return palette.nineteenthColor;
            case 19:
                return palette.twentiethColor;
            case 20:
                return palette.twentyFirstColor;
            case 21:
                return palette.twentySecondColor;
            case 22:
                return palette.twentyThirdColor;
            case 23:
                return palette.twentyFourthColor;
            case 24:
                return palette.twentyFifthColor;
            case 25:
                return palette.twentySixthColor;
            case 26:
                return palette.twentySeventhColor;
            case 27:
                return palette.twentyEighthColor;
            case 28:
                return palette.twentyNinthColor;
            case 29:
                return palette.thirtiethColor;
            default:
                Errors.unreachable();
                return null;
        }
    }
}
