package com.teltetra.pregnancycalculator.data;

import com.teltetra.pregnancycalculator.R;

/**
 * Resource ids the week screens index by week - 1.
 */
public class BabyDevelopmentResources {

    /** The first picture on the result screen and full screen, weeks 1 to 41. */
    public static final int[] fetalImages = {
            R.drawable.fetal_week1, R.drawable.fetal_week2, R.drawable.fetal_week3, R.drawable.fetal_week4,
            R.drawable.fetal_week5, R.drawable.fetal_week6, R.drawable.fetal_week7, R.drawable.fetal_week8,
            R.drawable.fetal_week9, R.drawable.fetal_week10, R.drawable.fetal_week11, R.drawable.fetal_week12,
            R.drawable.fetal_week13, R.drawable.fetal_week14, R.drawable.fetal_week15, R.drawable.fetal_week16,
            R.drawable.fetal_week17, R.drawable.fetal_week18, R.drawable.fetal_week19, R.drawable.fetal_week20,
            R.drawable.fetal_week21, R.drawable.fetal_week22, R.drawable.fetal_week23, R.drawable.fetal_week24,
            R.drawable.fetal_week25, R.drawable.fetal_week26, R.drawable.fetal_week27, R.drawable.fetal_week28,
            R.drawable.fetal_week29, R.drawable.fetal_week30, R.drawable.fetal_week31, R.drawable.fetal_week32,
            R.drawable.fetal_week33, R.drawable.fetal_week34, R.drawable.fetal_week35, R.drawable.fetal_week36,
            R.drawable.fetal_week37, R.drawable.fetal_week38, R.drawable.fetal_week39, R.drawable.fetal_week40,
            R.drawable.fetal_week41
    };

    /** The second picture on the result screen and full screen, weeks 1 to 41. */
    public static final int[] fetalImages2 = {
            R.drawable.fetal2_week1, R.drawable.fetal2_week2, R.drawable.fetal2_week3, R.drawable.fetal2_week4,
            R.drawable.fetal2_week5, R.drawable.fetal2_week6, R.drawable.fetal2_week7, R.drawable.fetal2_week8,
            R.drawable.fetal2_week9, R.drawable.fetal2_week10, R.drawable.fetal2_week11, R.drawable.fetal2_week12,
            R.drawable.fetal2_week13, R.drawable.fetal2_week14, R.drawable.fetal2_week15, R.drawable.fetal2_week16,
            R.drawable.fetal2_week17, R.drawable.fetal2_week18, R.drawable.fetal2_week19, R.drawable.fetal2_week20,
            R.drawable.fetal2_week21, R.drawable.fetal2_week22, R.drawable.fetal2_week23, R.drawable.fetal2_week24,
            R.drawable.fetal2_week25, R.drawable.fetal2_week26, R.drawable.fetal2_week27, R.drawable.fetal2_week28,
            R.drawable.fetal2_week29, R.drawable.fetal2_week30, R.drawable.fetal2_week31, R.drawable.fetal2_week32,
            R.drawable.fetal2_week33, R.drawable.fetal2_week34, R.drawable.fetal2_week35, R.drawable.fetal2_week36,
            R.drawable.fetal2_week37, R.drawable.fetal2_week38, R.drawable.fetal2_week39, R.drawable.fetal2_week40,
            R.drawable.fetal2_week41
    };

    /** A short description of the baby's development, weeks 1 to 41. */
    public static final int[] weekDescriptions = {
            R.string.desc_week1, R.string.desc_week2, R.string.desc_week3, R.string.desc_week4,
            R.string.desc_week5, R.string.desc_week6, R.string.desc_week7, R.string.desc_week8,
            R.string.desc_week9, R.string.desc_week10, R.string.desc_week11, R.string.desc_week12,
            R.string.desc_week13, R.string.desc_week14, R.string.desc_week15, R.string.desc_week16,
            R.string.desc_week17, R.string.desc_week18, R.string.desc_week19, R.string.desc_week20,
            R.string.desc_week21, R.string.desc_week22, R.string.desc_week23, R.string.desc_week24,
            R.string.desc_week25, R.string.desc_week26, R.string.desc_week27, R.string.desc_week28,
            R.string.desc_week29, R.string.desc_week30, R.string.desc_week31, R.string.desc_week32,
            R.string.desc_week33, R.string.desc_week34, R.string.desc_week35, R.string.desc_week36,
            R.string.desc_week37, R.string.desc_week38, R.string.desc_week39, R.string.desc_week40,
            R.string.desc_week41
    };

    /** The developing baby, weeks 1 to 8. */
    public static final int[] devBabyImages = {
            R.drawable.devweek1, R.drawable.devweek2, R.drawable.devweek3, R.drawable.devweek4,
            R.drawable.devweek5, R.drawable.devweek6, R.drawable.devweek7, R.drawable.devweek8
    };
}
