/*
 * Holds one agreement row: its id and the page content text.
 */
package tv.sny.data.db.entities

data class AgreementEntity(
  val id: String,
  val pageContent: String
) {
  public override fun toString(): String = """
  |AgreementEntity [
  |  id: $id
  |  pageContent: $pageContent
  |]
  """.trimMargin()
}
