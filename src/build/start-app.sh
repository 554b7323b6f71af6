#!/usr/bin/env bash
# The start command (README, "Start"): builds what changed, then runs the app under Robolectric (the
# test class StartApp, which runs only with -Dstart.app=true): it starts the stand-in server
# (stubs/server) on loopback, starts the app from its launcher intent with the real VLSApplication,
# prints the screens that show and saves a PNG of the last one (Robolectric's NATIVE graphics mode
# draws real pixels). Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q "$@" test -Dtest=StartApp -Dstart.app=true -Drobolectric.graphicsMode=NATIVE \
    -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^(stand-in server|application|launcher|started|  finished|screen|screenshot): |ERROR|FAIL' || true
