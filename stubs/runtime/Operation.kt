// Stand-in for the client runtime: see Runtime.kt.
package aws.smithy.kotlin.runtime.operation

/**
 * The context an operation runs in. The serializers take it but read nothing from it.
 */
public class ExecutionContext
