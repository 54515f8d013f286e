/*
 * Splits an amount into a primary and a secondary share, with one of four formulas chosen by an
 * integer mode. Each call to split creates a fresh helper. The helper reads a SplitInput, divides
 * amounts by 100, rounds half-up to two decimals and fills a SplitResult. Only CappedRatioHelper
 * reads orderAmount.
 */
package com.cyvotix.czpowerpile.discount;

import java.math.BigDecimal;

/**
 * 智能分账模型 (smart splitting engine)
 * 用法: 不同分账公式封装为独立 Helper, 按模式 id 选择。
 *
 */
public final class SplitCalculator {


    /**
     * Modes 2, 3 and 4 pick EvenSplitHelper, FixedRateHelper and CappedRatioHelper; any other
     * value uses DefaultHelper. in and the amounts its helper reads must be non-null.
     */
    public final SplitResult split(final int mode, final SplitInput in) {
        switch (mode) {
            case 2:
                return new EvenSplitHelper().split(in);

            case 3:
                return new FixedRateHelper().split(in);

            case 4:
                return new CappedRatioHelper().split(in);

            default:
                return new DefaultHelper().split(in);
        }
    }



    final class DefaultHelper {


        SplitResult split(final SplitInput in) {
            BigDecimal den = new BigDecimal("100.00");

            SplitResult ret = new SplitResult();
            // longValue drops fractional parts before the comparison. Total 1500 and used 1000
            // gives primary 10.00 and secondary 5.00; with used 2000 instead, primary is 15.00 and
            // secondary 0.
            if (in.usedAmount.longValue() >= in.totalAmount.longValue()) {
                ret.primaryShare = in.totalAmount.divide(den).setScale(2, BigDecimal.ROUND_HALF_UP);
                ret.secondaryShare = BigDecimal.valueOf(0);
            } else {
                ret.primaryShare = in.usedAmount.divide(den).setScale(2, BigDecimal.ROUND_HALF_UP);
                ret.secondaryShare = in.totalAmount.subtract(in.usedAmount).divide(den).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            return ret;
        }


    }

    final class CappedRatioHelper {


        SplitResult split(final SplitInput in) {
            BigDecimal suffix = new BigDecimal("100.00");

            // ratio of used to order amount, clamped to [0, 1]
            BigDecimal ratio = in.usedAmount.divide(in.orderAmount, 4, BigDecimal.ROUND_HALF_UP);
            // The ratio is kept to four decimals; a zero orderAmount makes the divide throw
            // ArithmeticException.
            if (ratio.doubleValue() > 1) {
                ratio = BigDecimal.valueOf(1.0);
            } else if (ratio.doubleValue() < 0) {
                ratio = BigDecimal.valueOf(0.0);
            }
            // Total 2000, used 30 and order 120 give a ratio of 0.2500 and primary 5.00; secondary
            // is total/100 minus primary, here 15.00.
            BigDecimal primary = in.totalAmount.multiply(ratio).divide(suffix).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal secondary = in.totalAmount.divide(suffix).subtract(primary).setScale(2, BigDecimal.ROUND_HALF_UP);
            SplitResult ret = new SplitResult();
            ret.primaryShare = primary;
            ret.secondaryShare = secondary;
            return ret;
        }


    }

    final class FixedRateHelper {


        SplitResult split(final SplitInput in) {
            BigDecimal dens = new BigDecimal("100.00");

            BigDecimal pool = in.totalAmount.divide(dens).setScale(2, BigDecimal.ROUND_HALF_UP);
            // usedAmount/100 multiplies the pool: total 5000 and used 20 give pool 50.00,
            // secondary 10.00 and primary 40.00.
            BigDecimal needed = pool.multiply(in.usedAmount.divide(dens).setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal left = pool.subtract(needed).setScale(2, BigDecimal.ROUND_HALF_UP);
            SplitResult ret = new SplitResult();
            ret.secondaryShare = needed;
            ret.primaryShare = left;
            return ret;
        }


    }

    final class EvenSplitHelper {


        SplitResult split(final SplitInput in) {
            BigDecimal dens = new BigDecimal("100.00");

            BigDecimal base = in.totalAmount.divide(dens).setScale(2, BigDecimal.ROUND_HALF_UP);
            // second is left unrounded, and secondary is base minus first, so the two shares sum
            // to base. Total 1001 and used 33 give base 10.01, second 3.3033, first 6.71 and
            // secondary 3.30.
            BigDecimal second = base.multiply(in.usedAmount.divide(dens).setScale(2, BigDecimal.ROUND_HALF_UP));
            BigDecimal first = base.subtract(second).setScale(2, BigDecimal.ROUND_HALF_UP);
            SplitResult ret = new SplitResult();
            ret.secondaryShare = base.subtract(first);
            ret.primaryShare = first;
            return ret;
        }


    }
}
