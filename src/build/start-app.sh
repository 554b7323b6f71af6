#!/usr/bin/env bash
# The start command (README, "Start"): builds what changed, starts the stand-in server, runs the app
# under Robolectric from its launcher intent with the real VLSApplication (the test class StartApp,
# which runs only with -Dstart.app=true), prints the screens that show and saves a PNG of the last one
# (Robolectric's NATIVE graphics mode draws real pixels). Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=target
mkdir -p "$OUT"

# The stand-in back end (stubs/server): compiled apart from the app and started on loopback; the
# app's base URLs (string resources) point at it. Its class with a main method is the entry point.
SERVER_PID=
if [ -d stubs/server ]; then
  rm -rf "$OUT/stand-in-server" && mkdir -p "$OUT/stand-in-server"
  javac -nowarn -d "$OUT/stand-in-server" $(find stubs/server -name '*.java')
  main_file=$(grep -rl "static void main" stubs/server --include=*.java | head -1)
  main_class=$(sed -n 's/^package \(.*\);/\1/p' "$main_file").$(basename "$main_file" .java)
  java -cp "$OUT/stand-in-server" "$main_class" > "$OUT/stand-in-server.log" 2>&1 &
  SERVER_PID=$!
  trap 'kill "$SERVER_PID" 2>/dev/null || true' EXIT
  echo "stand-in server: $main_class (pid $SERVER_PID, log $OUT/stand-in-server.log)"
  sleep 2
else
  echo "stand-in server: stubs/server not there, the app runs without its back end"
fi

mvn -q "$@" test -Dtest=StartApp -Dstart.app=true -Drobolectric.graphicsMode=NATIVE \
    -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^(application|launcher|started|  finished|screen|screenshot): |ERROR|FAIL' || true
