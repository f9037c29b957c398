/*
 * Does double arithmetic through BigDecimal values built from each operand's decimal string, so
 * results follow decimal rather than binary rounding. For example, add(0.1, 0.2) sums "0.1" and
 * "0.2" to exactly 0.3 instead of 0.30000000000000004. NaN or infinite inputs make the BigDecimal
 * constructor throw NumberFormatException.
 */
package quavifen.lib.callback;

import java.math.BigDecimal;

public final class DecimalArithmetic {

	public static double add(double v1, double v2) {
		BigDecimal bigDecimal1 = new BigDecimal(Double.toString(v1));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(v2));
		return bigDecimal1.add(bigDecimal2).doubleValue();
	}

	public static double subtract(double v1, double v2) {
		BigDecimal bigDecimal1 = new BigDecimal(Double.toString(v1));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(v2));
		return bigDecimal1.subtract(bigDecimal2).doubleValue();
	}

	public static double multiply(double v1, double v2) {
		BigDecimal bigDecimal1 = new BigDecimal(Double.toString(v1));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(v2));
		return bigDecimal1.multiply(bigDecimal2).doubleValue();
	}

	private static final int DEFAULT_DIV_SCALE = 10;

	public static double divide(double v1, double v2) {
		BigDecimal bigDecimal1 = new BigDecimal(Double.toString(v1));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(v2));
		// The quotient is cut to 10 decimal places with half-up rounding, so divide(1, 3) returns
		// 0.3333333333. A zero divisor throws ArithmeticException.
		return bigDecimal1.divide(bigDecimal2, DEFAULT_DIV_SCALE,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
