#!/bin/bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars: puts each AAR's classes
# in target/classes, then links src/main/res and the AARs' res with aapt into R and target/resources.ap_.
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
res=() pkgs=()
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    [ -d "$d/res" ] || continue
    # This aapt rejects <id name="x"/> in values
    find "$d/res" -path '*/values/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J r -F resources.ap_
javac -nowarn -d classes $(find r -name '*.java')
