/*
 * Lists the kinds of import file as singleton objects with their strings, plus SdkUnknown for
 * anything else. fromValue maps a string to a case and value maps it back, so converting an
 * unknown string and then reading value returns the same text.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class FileClassification {
    public abstract val value: String

    public data object ModelizeitExport : FileClassification() {
        override val value: String = "MODELIZEIT_EXPORT"
    }

    public data object RvtoolsExport : FileClassification() {
        override val value: String = "RVTOOLS_EXPORT"
    }

    public data object VmwareNsxExport : FileClassification() {
        override val value: String = "VMWARE_NSX_EXPORT"
    }

    public data object ImportTemplate : FileClassification() {
        override val value: String = "IMPORT_TEMPLATE"
    }

    /**
     * This is a data class, so two SdkUnknown instances with the same string are equal; each named
     * case is a single shared object.
     */
    public data class SdkUnknown(override val value: String) : FileClassification() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built lazily on first access and reused after that. A new case must be added here, in
         * fromValue and as an object, so that values() and parsing stay in step.
         */
        private val allValues: List<FileClassification> by lazy {
            listOf(
                ModelizeitExport,
                RvtoolsExport,
                VmwareNsxExport,
                ImportTemplate
            )
        }

        public fun fromValue(value: String): FileClassification = when (value) {
            "MODELIZEIT_EXPORT" -> ModelizeitExport
            "RVTOOLS_EXPORT" -> RvtoolsExport
            "VMWARE_NSX_EXPORT" -> VmwareNsxExport
            "IMPORT_TEMPLATE" -> ImportTemplate
            else -> SdkUnknown(value)
        }

        public fun values(): List<FileClassification> = allValues
    }
}
