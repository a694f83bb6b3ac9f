package tv.sny.data.amplify.auth

/**
 * Cognito user attribute keys; they must match the attribute names exactly.
 */
private const val AWS_USER_ATTRIBUTE_SUB = "sub"
private const val AWS_USER_ATTRIBUTE_EMAIL = "email"
private const val AWS_USER_ATTRIBUTE_EMAIL_VERIFIED = "email_verified"
private const val AWS_USER_ATTRIBUTE_GIVEN_NAME = "given_name"
private const val AWS_USER_ATTRIBUTE_FAMILY_NAME = "family_name"
