package com.telmerio.vls.app.signin

// TEMPORARY, start helper's try list only (never in sources.txt): lets the start chain compile and
// run before the account part's SignInActivity is in the build. Deleted once it is.
class SignInActivity : android.app.Activity()
