package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressCalculatorTest {

    private final ProgressCalculator calculator = new ProgressCalculator();

    @Test
    public void convertsBetweenPositionAndPercent() {
        assertEquals(25, calculator.calculate(30_000L, 120_000L));
        assertEquals(100, calculator.calculate(120_000L, 120_000L));
        // After the player is reset its duration is 0.
        assertEquals(0, calculator.calculate(0L, 0L));
        assertEquals(30_000, calculator.calculate(25, 120_000));
        // A long track: percent times duration passes the int range.
        assertEquals(2_000_000_000, calculator.calculate(100, 2_000_000_000));
    }
}
