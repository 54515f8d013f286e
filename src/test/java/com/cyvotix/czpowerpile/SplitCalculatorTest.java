package com.cyvotix.czpowerpile;

import static org.junit.Assert.assertEquals;

import com.cyvotix.czpowerpile.discount.SplitCalculator;
import com.cyvotix.czpowerpile.discount.SplitInput;
import com.cyvotix.czpowerpile.discount.SplitResult;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * What each choice of the pay screen's coupon dialog takes off an order (primaryShare, in yuan), as PayStep1Presenter
 * and ChooseCouponDialog ask SplitCalculator: amounts in fen, a rate as hundredths of what is paid.
 */
public class SplitCalculatorTest {
    private final SplitCalculator calculator = new SplitCalculator();

    private SplitResult split(int mode, long total, long used, double order) {
        SplitInput in = new SplitInput();
        in.totalAmount = BigDecimal.valueOf(total);
        in.usedAmount = BigDecimal.valueOf(used);
        in.orderAmount = BigDecimal.valueOf(order);
        return calculator.split(mode, in);
    }

    @Test
    public void aCashCouponTakesItsValueOffAndNoMoreThanTheOrder() {
        SplitResult part = split(1, 4536, 1000, 0);
        assertEquals("10.00", part.primaryShare.toString());
        assertEquals("35.36", part.secondaryShare.toString());

        SplitResult whole = split(1, 800, 1000, 0);
        assertEquals("8.00", whole.primaryShare.toString());
        assertEquals(0, whole.secondaryShare.signum());
    }

    @Test
    public void aServiceRateRoundsWhatItTakesOffAndAnElectricityRateWhatIsPaid() {
        // 11.50 yuan at 87%: 10.005 yuan to pay
        SplitResult service = split(2, 1150, 87, 0);
        assertEquals("1.50", service.primaryShare.toString());

        SplitResult elec = split(3, 1150, 87, 0);
        assertEquals("10.01", elec.secondaryShare.toString());
        assertEquals("1.49", elec.primaryShare.toString());
    }

    @Test
    public void aKwhCouponTakesOffItsShareOfTheChargedEnergyUpToAll() {
        // 5 kWh free of 20 kWh charged for 30.00 yuan of electricity
        SplitResult part = split(4, 3000, 5, 20.0);
        assertEquals("7.50", part.primaryShare.toString());
        assertEquals("22.50", part.secondaryShare.toString());

        SplitResult all = split(4, 3000, 5, 4.0);
        assertEquals("30.00", all.primaryShare.toString());
        assertEquals("0.00", all.secondaryShare.toString());
    }
}
