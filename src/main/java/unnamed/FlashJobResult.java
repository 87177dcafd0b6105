/*
 * Immutable result of one flash job: its id and whether it succeeded, used up quota and qualifies
 * for emergency restore, with value equality over all four fields.
 */
package unnamed;

public final class FlashJobResult {
    public final String jobId;
    public final boolean succeeded;
    public final boolean quotaConsumed;
    public final boolean emergencyRestoreEligible;

    public FlashJobResult(String jobId, boolean succeeded, boolean quotaConsumed, boolean emergencyRestoreEligible) {
        // Fails fast with a NullPointerException when jobId is null, so equals, hashCode and
        // toString never see a null id.
        jobId.getClass();
        this.jobId = jobId;
        this.succeeded = succeeded;
        this.quotaConsumed = quotaConsumed;
        this.emergencyRestoreEligible = emergencyRestoreEligible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FlashJobResult)) {
            return false;
        }
        FlashJobResult other = (FlashJobResult) o;
        return Equality.areEqual(jobId, other.jobId)
                && succeeded == other.succeeded
                && quotaConsumed == other.quotaConsumed
                && emergencyRestoreEligible == other.emergencyRestoreEligible;
    }

    @Override
    public final int hashCode() {
        // Folds jobId's hash and the first two flags through CommonHelpers.mixHash, then adds the
        // last flag's Boolean.hashCode, so equal results hash equally.
        int hash = CommonHelpers.mixHash(CommonHelpers.mixHash(jobId.hashCode() * 31, 31, succeeded), 31, quotaConsumed);
        return Boolean.hashCode(this.emergencyRestoreEligible) + hash;
    }

    @Override
    public final String toString() {
        return "FlashJobResult(jobId="
                + jobId
                + ", succeeded="
                + succeeded
                + ", quotaConsumed="
                + quotaConsumed
                + ", emergencyRestoreEligible="
                + emergencyRestoreEligible
                + ")";
    }
}
