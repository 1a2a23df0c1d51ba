/*
 * Immutable wrapper that pairs a Status with optional data and a message to report the outcome of
 * a load. The Companion factories build three shapes: success carries data and no message, error
 * carries a message and no data, and loading carries neither. Equality and hash cover all three
 * fields and handle nulls, so two errors with the same text are equal.
 */
package com.brivinia.tsoftpay.message;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

	public static final Companion Companion = new Companion();

	private final Status status;
	private final T data;
	private final String message;

	public final Status getStatus() {
		return this.status;
	}

	public final T getData() {
		return this.data;
	}

	public final String getMessage() {
		return this.message;
	}

	@Override
	public String toString() {
		return "Resource(status=" + this.status +
				", data=" + this.data +
				", message=" + this.message +
				")";
	}

	@Override
	public int hashCode() {
		Status tempStatus = this.status;
		// A null field contributes 0, so a loading Resource always hashes to 0.
		int result = (tempStatus != null ? tempStatus.hashCode() : 0) * 31;
		T tempData = this.data;
		result = (result + (tempData != null ? tempData.hashCode() : 0)) * 31;
		String tempMessage = this.message;
		return result + (tempMessage != null ? tempMessage.hashCode() : 0);
	}

	@Override
	public boolean equals(Object o) {
		if(this != o) {
			if(o instanceof Resource) {
				Resource<?> other = (Resource<?>) o;

				if(Intrinsics.areEqual(this.status, other.status)
						&& Intrinsics.areEqual(this.data, other.data)
						&& Intrinsics.areEqual(this.message, other.message)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

    public Resource(Status status, T data, String message) {
        super();

        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static final class Companion {
        private Companion() {
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, (String) null);
        }

        public final <T> Resource<T> error(String msg) {
            return new Resource<>(Status.ERROR, null, msg);
        }

        public final <T> Resource<T> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }
    }
}
