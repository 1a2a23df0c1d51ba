/*
 * Value object holding two integer POS settings, whose equality, hash and text form are all
 * derived from both fields. The four-argument constructor lets callers omit either value through
 * mask bits. The no-arg constructor passes mask 3, so both values start at 0.
 */
package com.brivinia.tsoftpay.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PosOption {

	private int baseSecure3D;
	private int mandatoryCvv;

	public final int getBaseSecure3D() {
		return this.baseSecure3D;
	}

	@Override
	public String toString() {
		return "PosOption(baseSecure3D=" + this.baseSecure3D +
				", mandatoryCvv=" + this.mandatoryCvv +
                ")";
	}

	@Override
	public int hashCode() {
		int result = this.baseSecure3D;
		// For example, (1, 0) hashes to 31 and (0, 1) to 1, so swapped values hash differently.
		return result * 31 + this.mandatoryCvv;
	}

	@Override
	public boolean equals(Object o) {
		if(this != o) {
			if(o instanceof PosOption) {
				PosOption other = (PosOption) o;

				if(this.baseSecure3D == other.baseSecure3D && this.mandatoryCvv == other.mandatoryCvv) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public PosOption(int baseSecure3D, int mandatoryCvv) {
		this.baseSecure3D = baseSecure3D;
		this.mandatoryCvv = mandatoryCvv;
	}

	// Bits in mask select which arguments fall back to 0.
	public PosOption(int baseSecure3D, int mandatoryCvv, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : baseSecure3D,
				(mask & 2) != 0 ? 0 : mandatoryCvv);
	}

	public PosOption() {
		this(0, 0, 3, (DefaultConstructorMarker) null);
	}
}
