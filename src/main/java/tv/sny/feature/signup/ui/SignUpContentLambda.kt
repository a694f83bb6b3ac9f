/*
 * Exposes the sign-up screen as a composable that takes no arguments.
 */
package tv.sny.feature.signup.ui

import androidx.compose.runtime.Composable
import tv.sny.feature.signup.SignUpScreen

@Composable
fun SignUpContentLambda() = SignUpScreen()
