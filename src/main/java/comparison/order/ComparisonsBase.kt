/*
 * An open subclass of ComparisonsRoot that OrderUtils extends, and it adds no members.
 */
package comparison.order

open class ComparisonsBase : ComparisonsRoot()
