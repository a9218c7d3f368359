#!/usr/bin/env bash
# Starts the BD-Live stand-in server and the stand-in player with the Xlet, in a window (under
# Xvfb when there is no display). Closing the window, or a title change, ends both.
set -e
cd "$(dirname "$0")/.."
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
port=${BDLIVE_PORT:-8089}
cp="$PWD/target/classes:$(cat target/classpath.txt)"
java -cp "$cp" bdlive.BDLiveServer stubs/bdlive/data "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
player=(java -Dhttp.proxyHost=localhost -Dhttp.proxyPort="$port" -cp "$cp" player.DiscPlayer "$PWD/src/main/disc" "$PWD/target/player")
if [ -z "${DISPLAY:-}" ]; then
  player=(xvfb-run -a -s "-screen 0 1920x1080x24" "${player[@]}")
fi
cd target/classes
"${player[@]}"
